/*
 * ViewPager wrapped in a FrameLayout that turns a list of image paths into pages. The setters only
 * store state; start rebuilds one view per path through the loader, installs a new adapter and
 * begins auto-play. Auto-play is a self-reposting runnable guarded by the playing flag, stopped on
 * detach and resumed on attach.
 */
package com.ixrolix.beehive.common.view.banner

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixrolix.beehive.common.view.banner.listener.OnBannerListener
import com.ixrolix.beehive.common.view.banner.loader.ImageLoader

/**
 * 图片轮播：setImageLoader、setImages 之后调用 start 显示；多于一张时每隔 [delayTime] 毫秒翻到下一张，
 * 到最后一张后回到第一张。点击某页时把它在图片列表中的位置交给 [OnBannerListener]。
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pause between automatic page turns, in milliseconds.
     */
    private val delayTime = 3000L

    private val viewPager = ViewPager(context)
    private var imageLoader: ImageLoader? = null
    private var listener: OnBannerListener? = null
    private val imageUrls = ArrayList<Any>()
    private val imageViews = ArrayList<View>()
    private var playing = false

    private val autoPlay = object : Runnable {
        override fun run() {
            // With one page or none the runnable stops reposting itself, so auto-play ends.
            if (imageViews.size > 1) {
                // Wraps past the end: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                viewPager.currentItem = (viewPager.currentItem + 1) % imageViews.size
                postDelayed(this, delayTime)
            }
        }
    }

    /** 页与页之间的间距（像素） */
    var pageMargin: Int
        get() = viewPager.pageMargin
        set(value) {
            viewPager.pageMargin = value
        }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageLoader(imageLoader: ImageLoader): Banner {
        this.imageLoader = imageLoader
        return this
    }

    fun setImages(imageUrls: List<*>): Banner {
        // Replaces rather than appends; pages are not rebuilt until start.
        this.imageUrls.clear()
        // Null entries are dropped, so click positions count only the non-null paths.
        imageUrls.filterNotNull().forEach { this.imageUrls.add(it) }
        return this
    }

    fun setOnBannerListener(listener: OnBannerListener): Banner {
        this.listener = listener
        return this
    }

    /** 按当前的图片列表重建各页，并开始轮播 */
    fun start(): Banner {
        // Cancels any pending turn first so a restart does not post a second runnable.
        stopAutoPlay()
        imageViews.clear()
        val loader = imageLoader
        // Without a loader no pages are built and the pager gets an empty adapter.
        if (loader != null) {
            imageUrls.forEachIndexed { index, url ->
                val imageView = loader.createImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.setOnClickListener { listener?.OnBannerClick(index) }
                loader.displayImage(context, url, imageView)
                imageViews.add(imageView)
            }
        }
        // The adapter gets its own copy, so clearing imageViews on the next start does not change
        // the list it shows.
        viewPager.adapter = BannerPagerAdapter(ArrayList(imageViews))
        startAutoPlay()
        return this
    }

    private fun startAutoPlay() {
        // The playing flag keeps repeated attaches or starts from posting the runnable twice.
        if (imageViews.size > 1 && !playing) {
            playing = true
            postDelayed(autoPlay, delayTime)
        }
    }

    private fun stopAutoPlay() {
        playing = false
        removeCallbacks(autoPlay)
    }

    override fun onDetachedFromWindow() {
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoPlay()
    }

    private class BannerPagerAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount(): Int = views.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * Adds the view already built by start, so each position maps to the same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
