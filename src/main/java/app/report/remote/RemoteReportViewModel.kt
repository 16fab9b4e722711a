/*
 * Keeps the filter choices and the download state of each remote report, and loads three combo
 * lists when it is created. The init block starts three sibling coroutines on the IO dispatcher.
 * Each one posts its list only when its repository result succeeds, so a failed load leaves that
 * LiveData with no value. Download state is a StateFlow of an immutable map, which updateState
 * replaces with a new map.
 */
package app.report.remote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.RemoteReport
import app.repository.ReportRepository
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RemoteReportViewModel(val repo: ReportRepository) : ViewModel() {

    /**
     * The UI sets these filter fields. They stay null until the user chooses a value.
     */
    var thirdCombo: ReportComboItem? = null
    var secondCombo: ReportComboItem? = null
    var filterFrom: String? = null
    var filterTo: String? = null
    var firstCombo: ReportComboItem? = null

    /**
     * Every RemoteReport entry starts with a default ReportDownloadState, so lookups by report
     * normally succeed.
     */
    private val _stateFlow = MutableStateFlow(RemoteReport.entries.associateWith { ReportDownloadState(it) })
    val readOnlyState = _stateFlow.asStateFlow()
    val stateFlow get() = _stateFlow

    /**
     * A default Channel plus receiveAsFlow hands each event to only one collector, and only once.
     */
    val events = Channel<Any>()
    val eventFlow = events.receiveAsFlow()

    val report4532 = MutableLiveData<List<ReportComboItem>>()
    val report4533 = MutableLiveData<List<ReportComboItem>>()
    val report4534 = MutableLiveData<List<ReportComboItem>>()

    init {

        // All three loads run at the same time. They are cancelled together with viewModelScope
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                val result4532 = repo.getReportComboItems("4532")

                if (result4532.isSuccess) {
                    // postValue is needed because this runs off the main thread. getOrThrow cannot
                    // throw here because isSuccess was checked first.
                    report4532.postValue(result4532.getOrThrow())
                }
            }
            launch {
                val result4533 = repo.getReportComboItems("4533")
                if (result4533.isSuccess) {
                    report4533.postValue(result4533.getOrThrow())
                }
            }
            launch {
                val result4534 = repo.getReportComboItems("4534")
                if (result4534.isSuccess) {
                    report4534.postValue(result4534.getOrThrow())
                }
            }
        }
    }

    fun updateState(report: RemoteReport, transform: (ReportDownloadState) -> ReportDownloadState) {
        val currentMap = _stateFlow.value
        // The fallback covers a map that lacks the report, for example after a direct write
        // through stateFlow.
        val currentState = currentMap[report] ?: ReportDownloadState(report)
        val newState = transform(currentState)
        // Building a new map lets StateFlow emit. If transform returns a state equal to the old
        // one, the new map equals the old map and no emission happens.
        _stateFlow.value = currentMap + (report to newState)
    }
}
