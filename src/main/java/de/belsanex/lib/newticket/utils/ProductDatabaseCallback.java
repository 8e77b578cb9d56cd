package de.belsanex.lib.newticket.utils;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

import de.belsanex.lib.newticket.domain.models.CustomerTagsModel;
import de.belsanex.lib.newticket.domain.models.OrderProductModel;

import timber.log.Timber;

/**
 * Creates the tables of the purchased tickets (order_product.db). On a version change nothing
 * is migrated here: DatabaseUpgrade finds missing columns at the next start, deletes the file and
 * resets the sync timestamps, so the tickets are loaded again from the server.
 */
public class ProductDatabaseCallback extends SupportSQLiteOpenHelper.Callback {

    public ProductDatabaseCallback(int version) {
        super(version);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        db.execSQL(OrderProductModel.CREATE_TABLE);
        db.execSQL(CustomerTagsModel.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.d("order_product.db %d -> %d", oldVersion, newVersion);
    }
}
