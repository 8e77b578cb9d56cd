/*
 * Checks the SQLDelight statements for the purchased-product and customer-tag tables against an
 * SQLite database that is opened again before every test. Each test writes rows through the
 * generated insert statements and reads them back through the shared select helper, using the
 * matching row mapper. It then runs a delete and checks which rows are left. Each row's anonymous
 * flag decides which select query returns it and whether a removal touches it.
 */
package de.belsanex.lib.newticket.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;

import de.belsanex.lib.newticket.utils.ProductDatabaseCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tables of purchased tickets and remaining rides: what is stored comes back the same, each
 * customer reads its own rows, and a logout removes only the logged-in customer's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderProductTableTest {

    /**
     * Assigned in open(), which JUnit runs before each test, so rows from one test never reach the
     * next.
     */
    private SupportSQLiteDatabase db;

    @Before
    public void open() {
        // A null name gives the framework helper an in-memory database. Nothing else here creates
        // tables, so the tables the inserts use must come from the callback passed to the
        // configuration.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new ProductDatabaseCallback(6))
                        .build());
        // The first getWritableDatabase call creates the database, and that is when the callback's
        // creation hook runs.
        db = helper.getWritableDatabase();
    }

    @Test
    public void productsRoundTripAndArePartitionedByCustomer() {
        // Purchase times of 2,000,000, 3,000,000 and 1,000,000 ms make the expected order visible.
        // Only "c" is flagged anonymous.
        insert("a", 1, new Date(2000_000L), false, PaymentMethod.PAYPAL, "old");
        insert("b", 2, new Date(3000_000L), false, null, "new");
        insert("c", 3, new Date(1000_000L), true, PaymentMethod.MNO, "anonymous");

        // Only the two rows with anonymous false come back. "b" (3,000,000 ms) sorts ahead of "a"
        // (2,000,000 ms).
        List<OrderProduct> normal = select(OrderProduct.FACTORY.select_all_normal(), OrderProduct.FACTORY.select_all_normalMapper());
        // newest purchase first
        assertEquals("b", normal.get(0).id());
        OrderProduct a = normal.get(1);
        assertEquals(Integer.valueOf(1), a.orderId());
        assertEquals(new Date(2000_000L), a.datePurchased());
        // The insert helper binds this date twelfth for every row, and it reads back as validTo.
        assertEquals(new Date(5000_000L), a.validTo());
        assertEquals(PaymentMethod.PAYPAL, a.paymentModuleCode());
        assertEquals("old", a.optionText());
        // No bound value yields child tickets, yet the mapper still returns a list, not null,
        // since size() is called on it.
        assertEquals(0, a.childTickets().size());
        assertFalse(a.fromAnonymous());
        // "c" is missing because it was inserted with the anonymous flag set.
        assertEquals(2, normal.size());

        // the PIN and checksum of a bike-box order are written by order id
        OrderProductModel.UpdateProduct update = OrderProduct.updateProduct(db);
        // The final argument 1 is the order id of "a". The update count of 1 shows exactly one row
        // matched.
        update.bind("sum", "1234", 1);
        assertEquals(1, update.executeUpdateDelete());

        // Deletes "a" and "b". The anonymous row "c" must survive, as the next checks show.
        OrderProduct.removeAllNonAnonymous(db).execute();

        assertTrue(select(OrderProduct.FACTORY.select_all_normal(), OrderProduct.FACTORY.select_all_normalMapper()).isEmpty());
        List<OrderProduct> anonymous = select(OrderProduct.FACTORY.select_all_anonymous(), OrderProduct.FACTORY.select_all_anonymousMapper());
        assertEquals(1, anonymous.size());
        // The MNO payment method round-trips through the column of the surviving anonymous row.
        assertEquals(PaymentMethod.MNO, anonymous.get(0).paymentModuleCode());
    }

    @Test
    public void customerTagsAreReplacedPerCustomer() {
        // The same prepared statement is rebound and executed twice, once per flag value, both for
        // sku "4ER".
        CustomerTagsModel.InsertTag insert = CustomerTag.insertTag(db);
        insert.bind("1", "4ER", "3", false);
        insert.executeInsert();
        insert.bind("2", "4ER", "2", true);
        insert.executeInsert();

        CustomerTagsModel.Remove_all remove = CustomerTag.removeAll(db);
        // Binding false deletes only the logged-in customer's tag; the count of 1 proves the
        // anonymous tag was not touched.
        remove.bind(false);
        assertEquals(1, remove.executeUpdateDelete());

        assertTrue(select(CustomerTag.FACTORY.select_all_normal(), CustomerTag.FACTORY.select_all_normalMapper()).isEmpty());
        List<CustomerTag> anonymous = select(CustomerTag.FACTORY.select_all_anonymous(), CustomerTag.FACTORY.select_all_anonymousMapper());
        assertEquals("2", anonymous.get(0).value());
        assertTrue(anonymous.get(0).fromAnonymous());
    }

    /**
     * Inserts one product with fixed filler in every other column. Only id, order id, purchase
     * date, anonymous flag, payment method and option text vary between calls.
     */
    private void insert(String id, int orderId, Date purchased, boolean anonymous, PaymentMethod method, String optionText) {
        OrderProductModel.InsertProduct insert = OrderProduct.insertProduct(db);
        insert.bind(id, 17, null, orderId, "EZ-A", "Einzelticket", 1, 2.8, 1, null, new Date(4000_000L),
                new Date(5000_000L), purchased, null, null, null, "Erwachsener", "barcode", 3, null, anonymous,
                null, null, null, "description", method, optionText, null, null, null, null, null);
        // executeInsert returns the new row id, or -1 when the insert fails, so a value of zero or
        // more means a row was written.
        assertTrue(insert.executeInsert() >= 0);
    }

    /**
     * Runs the query and maps each cursor row in order. Try-with-resources closes the cursor even
     * when a mapper throws.
     */
    private <T> List<T> select(SqlDelightQuery query, RowMapper<T> mapper) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(query)) {
            while (cursor.moveToNext()) {
                rows.add(mapper.map(cursor));
            }
        }
        // An empty list, never null, when no row matches, which the isEmpty checks rely on.
        return rows;
    }
}
