/*
 * Loads the audio file list page by page for the Paging library. Each load turns a page number
 * into an offset and a count of up to 25 entries, and fetches them from the repository on the IO
 * dispatcher. It marks which ones the database holds with type 1, and wraps each in an item view
 * model. The page and total counts come from the view model, so totalPage and totalCount must be
 * set before loading. A failed fetch yields a LoadResult.Error, and a successful one also
 * dismisses the view model's progress indicator.
 */
package com.lorririx.app.ui.input_audio

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorririx.app.base.MyApp
import com.lorririx.app.bean.FileBean
import com.lorririx.lib.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//page/分页
class AudioListDataSource(val viewModel: InputAudioViewModel) : PagingSource<Int, InputAudioItemViewModel>() {
    private val repository = MyApp.getInstance().repository
    /**
     * Refresh restarts at the page nearest the last viewed position. Because load always sets
     * prevKey to null, the key comes from nextKey minus 1: nextKey 3 gives page 2, and a last page
     * with no nextKey gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, InputAudioItemViewModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
    override val keyReuseSupported: Boolean
        get() = true
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InputAudioItemViewModel> {
        // A null key, as on the first load, starts at page 1.
        val currentPage = params.key ?: 1
        val startPosition = (currentPage - 1) * 25
        LogUtil.d("AudioListDataSource", "currentPage $currentPage pageTotal ${viewModel.totalPage} totalCount ${viewModel.totalCount}")
        // With totalPage 4, page 4 gives null, which stops further appends.
        val nextPage: Int? = if (currentPage >= viewModel.totalPage) null else currentPage + 1
        val newList: ArrayList<FileBean>? = withContext(Dispatchers.IO) {
            ArrayList<FileBean>().apply {
                if (viewModel.totalCount > 0) {
                    // Page 3 with totalCount 60 starts at 50 and asks for min(60 - 50, 25) = 10
                    // items. A totalCount of 0 skips the request and yields an empty page.
                    repository.requestAudioList(startPosition, (viewModel.totalCount - (currentPage - 1) * 25).coerceAtMost(25))?.let {
                        addAll(it)
                    } ?: return@withContext null
                }
            }
        }
        LogUtil.d("AudioListDataSource", "newList $newList")
        // A null list means the repository request failed, so an error is returned instead of a
        // page.
        newList?.let {
            val list = ArrayList<InputAudioItemViewModel>()
            it.forEach { it1 ->
                //判断是否在数据库中存在
                val exists = repository.getFileByName(repository.getCurrentUser()!!.passportId.toString(), it1.name)?.let {
                    it.type == 1
                } ?: false
                // Inserting at index 0 reverses the fetched order, so A, B, C are shown as C, B,
                // A.
                list.add(0, InputAudioItemViewModel(viewModel, it1, exists))
            }
            val page = LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = nextPage
            )
            viewModel.dismissProgress()
            LogUtil.d("AudioListDataSource", "page $page ")
            return page
        } ?: return LoadResult.Error(RuntimeException("requestAudioList failure!"))
    }
}
