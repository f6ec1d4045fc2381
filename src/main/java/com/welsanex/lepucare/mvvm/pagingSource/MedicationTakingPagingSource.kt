/*
 * Turns the results of UserInfoRemoteDataSource.queryMedicationRecord into Paging pages keyed by
 * page number. load asks for page key (1 on the first load) with the pager's loadSize and stops at
 * the server's last page. A failed request becomes LoadResult.Error, which the Paging library
 * surfaces for a retry.
 */
package com.welsanex.lepucare.mvvm.pagingSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean
import com.welsanex.lepucare.mvvm.repository.UserInfoRemoteDataSource

/**
 * Pages the medication-taking records of one member from the server, starting at page 1; the last
 * page is the one the server reports in pages.
 */
class MedicationTakingPagingSource(
    private val remoteDataSource: UserInfoRemoteDataSource,
    private val userId: String,
    private val memberId: String
) : PagingSource<Int, MedicationTakingRecordUiBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MedicationTakingRecordUiBean> {
        val page = params.key ?: 1
        return when (val result = remoteDataSource.queryMedicationRecord(userId, memberId, page, params.loadSize)) {
            is Results.Success -> {
                val data = result.data.data
                // nextKey ends on an empty page or once page reaches pages. If pages is not a
                // number, page itself is used, so paging stops. With pages "3", page 2 gives 3 and
                // page 3 gives null.
                LoadResult.Page(
                    data = data.records,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (data.records.isEmpty() || page >= (data.pages.toIntOrNull() ?: page)) null else page + 1
                )
            }
            is Results.Failure -> LoadResult.Error(result.error)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MedicationTakingRecordUiBean>): Int? {
        // A refresh restarts at the page nearest the anchor: one past its prevKey, or one before
        // its nextKey.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
