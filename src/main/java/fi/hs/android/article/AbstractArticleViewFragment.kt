package fi.hs.android.article

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenravo.android.extensions.argumentString
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.visible
import fi.hs.android.article.databinding.ArticleContentBinding
import fi.hs.android.article.databinding.ArticleContentNormalBinding
import fi.hs.android.common.ScreenUtils
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.toArticleId
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import info.ljungqvist.yaol.mutableObservable

/**
 * One article page of the article pager: the article's parts in a list under the toolbar, pull to
 * reload, and an error text when the article can't be had. Subclasses tell where the article comes
 * from (the network database or an edition).
 */
abstract class AbstractArticleViewFragment(private val isInMagazine: Boolean) :
    Fragment(), SwipeRefreshLayout.OnRefreshListener, ToolbarFragment {

    /** The activity holding the pager: the page the articles were opened from. */
    interface Parent {
        val pageId: String?
    }

    abstract val article: Observable<DbResult<Article>>
    abstract val isArticleLoadingObservable: Observable<Boolean>
    abstract val dataBindingComponent: Any
    abstract val useToolbarFiller: Boolean

    var articleId: ArticleId by toArticleId(argumentString())

    val segment: ArticleContentSegment by articleContentSegment(isInMagazine) { (activity as? Parent)?.pageId ?: "" }

    lateinit var swipeRefresh: SwipeRefreshLayout
        private set

    private val isActiveObservable = mutableObservable(false)

    /** True while the page is the resumed one of the pager. */
    val isActive: Observable<Boolean> get() = isActiveObservable

    private val scrollOffset = mutableObservable(0)

    /**
     * A transparent-topped article fades the toolbar in over the first toolbar height of scrolling;
     * the others keep an opaque toolbar that hides on scroll.
     */
    override val toolbarStateObservable: Observable<ToolbarState> by lazy {
        article.join(scrollOffset) { result, offset ->
            val transparent = (result as? DbResult.Success)?.value?.layoutModel?.getOptions()?.topStyle == ArticleTopStyle.TRANSPARENT
            if (transparent) {
                val toolbarHeight = context?.let { ScreenUtils.topBarHeight(it) }?.takeIf { it > 0 } ?: 1
                ToolbarState.Fading((offset.toFloat() / toolbarHeight).coerceIn(0f, 1f))
            } else {
                ToolbarState.Hiding
            }
        }
    }

    private var subscriptions: List<Subscription> = emptyList()
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        segment.fragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = dataBindingComponent as? DataBindingComponent
        val binding = ArticleContentBinding.inflate(inflater, container, false, component)
        val content = ArticleContentNormalBinding.inflate(inflater, binding.baseView, true, component)
        content.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        content.recyclerView.adapter = segment.adapter(component)
        content.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset.value = recyclerView.computeVerticalScrollOffset()
            }
        })
        swipeRefresh = binding.swipeRefresh
        swipeRefresh.setOnRefreshListener(this)
        subscriptions = listOf(
            // The parts follow each loaded version of the article; an error shows only while
            // there is no article to show.
            article.runAndOnChangeOnMain { result ->
                when (result) {
                    is DbResult.Success -> {
                        binding.errorMessage.gone()
                        segment.setArticle(result.value, useToolbarFiller)
                    }
                    DbResult.Failure.NotReady -> Unit
                    is DbResult.Failure -> if (segment.articleData == null) binding.errorMessage.visible()
                }
            },
            isArticleLoadingObservable.runAndOnChangeOnMain { loading ->
                if (!loading) swipeRefresh.isRefreshing = false
            },
        )
        return binding.root
    }

    override fun onDestroyView() {
        subscriptions.forEach { it.close() }
        subscriptions = emptyList()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (segment.fragment === this) segment.fragment = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isActiveObservable.value = true
    }

    override fun onPause() {
        isActiveObservable.value = false
        super.onPause()
    }

    /** An embed asks for files: the system picker answers through [onActivityResult]. */
    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = filePathCallback
        @Suppress("DEPRECATION")
        startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILE_CHOOSER_REQUEST) {
            fileChooserCallback?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(if (resultCode == Activity.RESULT_OK) resultCode else Activity.RESULT_CANCELED, data)
            )
            fileChooserCallback = null
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val FILE_CHOOSER_REQUEST = 0x4a7

        /** Puts the article id in the fragment's arguments. */
        fun <T : AbstractArticleViewFragment> setArguments(fragment: T, articleId: ArticleId): T {
            fragment.articleId = articleId
            return fragment
        }
    }
}
