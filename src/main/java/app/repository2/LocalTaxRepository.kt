package app.repository2

import com.cyridex.gheyasintegrated.data.source.local.db.model.Sl_DefaultElements
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import app.database.DatabaseHelper
import app.repository.TaxRepository

class LocalTaxRepository(private val database: DatabaseHelper) : TaxRepository {

    override fun insertTax(tax: Tax): Boolean {
        // Existing rows for this SalMali are removed first, so each year keeps only the pair saved
        // below. The delete and both saves run in one transaction.
        var saved = false
        database.beginTransaction()
        try {
        var condition = "SalMali = ${tax.salMali}"
        database.deleteRows("Sl_DefaultElements" , condition)

        // The new rows take Radif max+1 and max+2. toInt throws if the maximum is not numeric
        // text.
        var maxRadif = (database.queryMax(String::class.java , "Sl_DefaultElements" , "Radif" ,
            null)?.toString() ?: "0").toInt()

        val avarezElement = Sl_DefaultElements()
        avarezElement.typeName = "مالیات"
        avarezElement.salMali = tax.salMali.toInt()
        avarezElement.qty = "${tax.percentMaliat}%"
        avarezElement.radif = maxRadif + 1
        avarezElement.stateSabt = 1

        val maliatElement = Sl_DefaultElements()
        maliatElement.typeName = "عوارض"
        maliatElement.salMali = tax.salMali.toInt()
        maliatElement.qty = "${tax.percentAvarez}%"
        maliatElement.radif = maxRadif + 2
        maliatElement.stateSabt = 1


      // The second element is saved only after the first succeeds. The result is true only when
      // both saves succeed; otherwise, or when the max parse throws, the delete is rolled back.
      saved = if(database.save(avarezElement , null)){
          database.save(maliatElement,null)
        }else{
            false
        }
        } finally {
            if (saved) database.commitTransaction() else database.endTransaction()
        }
        return saved
    }

    override fun getTaxes(): List<Tax> {
        // Percentages are stored in qty as text such as "9%", and Replace strips the "%". DISTINCT
        // gives one row per SalMali, and only SalMali above 1400 is listed.
        var query= "SELECT DISTINCT salmali, \n" +
                "(SELECT Replace(qty, '%', '')\n" +
                " FROM   sl_defaultelements\n" +
                "WHERE  typename = \"عوارض\"\n" +
                "AND salmali = Master.salmali) AS PercentAvarez,\n" +
                "(SELECT Replace(qty, '%', '') \n" +
                " FROM   sl_defaultelements\n" +
                "WHERE  typename = \"مالیات\" \n" +
                "AND salmali = Master.salmali) AS PercentMaliat\n" +
                "FROM   sl_defaultelements AS Master \n" +
                "WHERE salmali > 1400"

      return  database.selectList(Tax::class.java,query,null,
            null)
    }

    override fun deleteTax(tax:Tax ): Boolean {
       var con = "SalMali = ${tax.salMali}"

       return database.deleteRows("Sl_DefaultElements",con)
    }
}
