package qrcode.ui

import app.domain.usecase.EventVerifyItemListUseCase.Parameters as EventVerifyParams
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.page.qrcode.QrCodeVM

class LoadVerifyItemsAction(
    private val viewModel: QrCodeVM,
    private val eventId: String,
    private val sectionIds: List<String>
) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        var hasError = false
        // Page through the verify items, keeping only those of the given sections
        do {
            // If hasMore is already false on entry, no page is fetched and verifyItems gets
            // selectedItems as they stand.
            if (!viewModel.hasMore) {
                break
            }
            val result = viewModel.repository.execute(
                EventVerifyParams(
                    eventId = eventId,
                    compareId = viewModel.cursor,
                )
            )
            when (result) {
                is Resource.Error -> {
                    viewModel.hasMore = false
                    hasError = true
                    viewModel.verifyItems.value = null
                    if (result.errorMsg == "112") {
                        viewModel.authInvalid.value = true
                    } else {
                        viewModel.requestFailed.value = true
                    }
                }
                is Resource.Success -> {
                    result.data?.let { searchResult ->
                        viewModel.hasMore = searchResult.hasMore
                        if (searchResult.dataList.isNotEmpty()) {
                            // The last ID of a page becomes the text of the next request, so
                            // paging continues after it. An empty page keeps the previous text.
                            viewModel.cursor = searchResult.dataList.last().ID
                        }
                        viewModel.selectedItems.addAll(searchResult.dataList.filter {
                            sectionIds.toSet().contains(it.ID)
                        })
                    }
                }
                else -> Unit
            }
        } while (viewModel.hasMore)
        viewModel.loading.value = false
        // After an error, verifyItems stays null as set above. A copy is published, as
        // selectedItems is cleared below.
        if (!hasError) {
            viewModel.verifyItems.value = viewModel.selectedItems.toList()
        }
        // Paging state is reset so the next call starts from the first page with no selection.
        viewModel.hasMore = true
        viewModel.cursor = ""
        viewModel.selectedItems.clear()
    }
}
