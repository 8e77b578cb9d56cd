package de.belsanex.lib.newticket.domain.repositories

import android.arch.persistence.db.SupportSQLiteDatabase
import android.content.Context
import android.database.Cursor
import timber.log.Timber

class DatabaseUpgrade(
    private val context: Context,
    private val db: SupportSQLiteDatabase,
    private val repository: AppPreferences
) {

    fun checkColumns(oldVersion: Int?, newVersion: Int?, onFinished: () -> Unit) {
        // A copy, so the shared list in the companion stays complete for later calls.
        val expected = expectedColumns.toMutableList()
        var c: Cursor? = null
        try {
            // every existing column of order_product is removed from the expected list
            c = db.query("PRAGMA table_info(order_product)", null)
            if (c != null) {
                while (c.moveToNext()) {
                    val name = c.getString(c.getColumnIndex("name"))
                    // Extra columns not in the list are ignored. For example, a table lacking
                    // boxId and renewal leaves expected as [boxId, renewal].
                    expected.remove(name)
                }
            }
        } finally {
            if (c != null)
                if (!c.isClosed)
                    c.close()
        }
        if (expected.isNotEmpty()) {
            // Both versions must be non-null to be logged; otherwise the shorter message is used.
            if (oldVersion != null && newVersion != null) {
                Timber.e("Columns $expected are missing, oldVersion $oldVersion -> newVersion $newVersion!!!")
            } else {
                Timber.e("Columns $expected are missing!!!")
            }
            Timber.d("DELETE DB file -> " + context.getDatabasePath("order_product.db").delete())
            repository.removeSecured("anonymous_last_update", true)
            repository.removeSecured("last_update", false)
        }
        // Runs after every check; with a complete table nothing is deleted.
        onFinished()
    }

    companion object {

        private val expectedColumns = listOf(
            "id",
            "productId",
            "parentId",
            "orderId",
            "sku",
            "name",
            "quantity",
            "finalPriceIncTax",
            "type",
            "validInRaw",
            "validFrom",
            "validTo",
            "datePurchased",
            "ticketInfoRaw",
            "buyerInfoRaw",
            "birthday",
            "passengerType",
            "barcode",
            "status",
            "anonymousEmail",
            "fromAnonymous",
            "validText",
            "codeWord",
            "controlText",
            "description",
            "paymentModuleCode",
            "optionText",
            "manufacturerName",
            "checksum",
            "bookingNumber",
            "boxId",
            "renewal"
        )
    }


}
