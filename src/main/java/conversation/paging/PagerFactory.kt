/*
 * Builds an Int-keyed Paging Pager from a page size and a source factory, adding a RemoteMediator
 * only when one is passed in; the factory holds no state.
 */
package conversation.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator

@OptIn(ExperimentalPagingApi::class)
class PagerFactory<T : Any> {

  fun createPager(
    pageSize: Int,
    remoteMediator: RemoteMediator<Int, T>?,
    pagingSourceFactory: () -> PagingSource<Int, T>,
  ): Pager<Int, T> {
    // With pageSize 20, the first load asks for 60 items, and more are loaded once access comes
    // within 40 items of the loaded edge.
    val config =
      PagingConfig(
        pageSize = pageSize,
        initialLoadSize = pageSize * 3,
        enablePlaceholders = true,
        prefetchDistance = pageSize * 2
      )
    @OptIn(ExperimentalPagingApi::class)
    return if (remoteMediator != null) {
      Pager(
        config = config,
        remoteMediator = remoteMediator,
        pagingSourceFactory = pagingSourceFactory
      )
    } else {
      Pager(
        config = config,
        pagingSourceFactory = pagingSourceFactory
      )
    }
  }

}
