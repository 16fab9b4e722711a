/*
 * Re-queries every cheque book from DatabaseHelper and publishes the list.
 */
package app.treasury.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK

class UpdateChequebooksTask(
    private val viewModel: ChequebookViewModel
) {
    suspend operator fun invoke(){
        // The query runs synchronously on the calling thread, and postValue lets that thread be a
        // background one.
        viewModel.chequebooks.postValue(viewModel.bll.selectList(DASTACHAK::class.java, null, "", null))
    }
}
