/*
 * Runs the home card feed. onCreate asks the presenter for the card list. showHomeCards then puts
 * one placeholder row in HomeCardsAdapter for each card except safety net ones, and starts one
 * fetch per card, chosen by its type. Results come back through the show… callbacks, which fill a
 * row, or through showCardError, which marks one failed. Both are keyed by the card's index in the
 * server's list, or by a newPosition the server gives, and not by row index. A tap that picks a
 * sub-category goes back to the presenter, and openDeeplink reloads the whole feed.
 */
package co.classplus.app.ui.common.dynamicscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.WelleNiaContract
import app.wellenia.WelleNiaView
import co.classplus.app.R
import co.classplus.app.data.model.wellenia.cards.CardDataModel
import co.classplus.app.data.model.wellenia.cards.CardsItem
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.utils.Constants.CardType
import javax.inject.Inject

/**
 * The launcher: the home card feed. It lists the cards the server names, then fetches each one by
 * its type with the card's query, its position and its cacheKey (a type with no fetch of its own
 * through the dynamic card fetch), and fills or fails it there.
 */
class DynamicScreenActivity : BaseActivity(), WelleNiaView {

    @Inject
    lateinit var presenter: WelleNiaContract<WelleNiaView>

    /**
     * The lambda reads presenter only when a sub-category is picked, which is after injection, so
     * the adapter can be built before injection runs.
     */
    private val adapter = HomeCardsAdapter { data, chosen -> presenter.fetchDeeplinkData(data.deeplink, data.subCategory, chosen) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_screen)
        // Injects presenter, which must happen before onAttach and the fetch below read the
        // lateinit field.
        activityComponent.injectDynamicScreenActivity(this)
        findViewById<RecyclerView>(R.id.rv_cards).apply {
            layoutManager = LinearLayoutManager(this@DynamicScreenActivity)
            adapter = this@DynamicScreenActivity.adapter
        }
        presenter.onAttach(this)
        // The adapter is already on the list, so the rows that showHomeCards sets have somewhere
        // to show.
        presenter.fetchHomeCards(HOME_QUERY)
    }

    /**
     * Rows are set before any fetch starts, so a result that comes back at once still finds its
     * row. Each card is fetched with its index in this list, including a safety net card, which
     * gets no row.
     */
    override fun showHomeCards(cards: List<CardsItem>?, isFromRenderedData: Boolean?) {
        // orEmpty turns a null list into no rows and no fetches.
        val list = cards.orEmpty()
        adapter.setCards(list)
        list.forEachIndexed { position, card -> fetchCard(card, position) }
    }

    /**
     * Maps the card's type to one presenter fetch, passing the card's own query and cacheKey and
     * its list index as position. Any type not listed goes to fetchDynamicCommonCard with the type
     * itself.
     */
    private fun fetchCard(card: CardsItem, position: Int) {
        val query = card.query
        val cacheKey = card.cacheKey
        // Compares card.type with each CardType's type string in the order written, and the first
        // match wins.
        when (card.type) {
            // This is the only fetch without a position, because the safety net has no row to
            // fill.
            CardType.SAFETY_NET.type -> presenter.fetchSafetyNet(query, cacheKey)
            CardType.TEXT_LIST.type -> presenter.fetchTextList(query, position, cacheKey)
            CardType.STAGGERED_TEXT.type -> presenter.fetchStaggeredText(query, position, cacheKey)
            CardType.INFO_1.type -> presenter.fetchInfoCard(query, position, cacheKey)
            CardType.FEEDBACK_CONTENT_RATING.type -> presenter.fetchCourseFeedback(query, position, cacheKey)
            CardType.FEEDBACK_STAR.type -> presenter.fetchFeedbackStar(query, position, cacheKey)
            CardType.COURSE_LISTING_FILTER_SORT_1.type -> presenter.fetchCourseListingCard(query, position, cacheKey)
            CardType.CONTINUE.type -> presenter.fetchContinueLearning(query, position, cacheKey)
            CardType.FIXED.type -> presenter.fetchFixedCard(query, position, cacheKey)
            CardType.SHARE.type -> presenter.fetchShareCard(query, position, cacheKey)
            CardType.FOCUS_CONTENT.type -> presenter.fetchFocusContent(query, position, cacheKey)
            CardType.COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG.type -> presenter.fetchCarouselFeaturedCard(query, position, cacheKey)
            CardType.LISTING_WITHOUT_FILTER_SORT.type -> presenter.fetchListingWithoutFilter(query, position, cacheKey)
            CardType.CAROUSEL_CARDS_WITH_TEXT_1.type -> presenter.fetchCarouselCardsWithText(query, position, cacheKey)
            CardType.PAYMENT_CAROUSEL_CARDS.type -> presenter.fetchPaymentCarousel(query, position, cacheKey)
            CardType.EMPTY_RESOURCE.type -> presenter.fetchEmptyResource(query, position, cacheKey)
            CardType.STATS.type -> presenter.fetchStatsCard(query, position, cacheKey)
            CardType.ACTION_CAROUSEL.type -> presenter.fetchActionCarousel(query, position, cacheKey)
            CardType.CAROUSEL_EVENTS.type -> presenter.fetchCarouselEvents(query, position, cacheKey)
            CardType.BANNER_CAROUSEL.type -> presenter.fetchContentCarousel(query, position, cacheKey)
            CardType.WEB_VIEW.type -> presenter.fetchWebViewCard(query, position, cacheKey)
            CardType.EZ_CREDIT.type -> presenter.fetchEzCredCard(query, position, cacheKey)
            CardType.ONBOARDING_PROGESS.type -> presenter.fetchOnboarding(query, position, cacheKey)
            CardType.SHARE_APP_NEW.type -> presenter.fetchShareAppCard(query, position, cacheKey)
            CardType.GAMES_LISTING.type -> presenter.fetchGamesListing(query, position, cacheKey)
            CardType.SIMPLE_CTA_HEADING.type -> presenter.fetchSimpleCtaCard(query, position, cacheKey)
            CardType.LISTING_VIDEOS.type -> presenter.fetchKycVideos(query, position, cacheKey)
            CardType.COURSE_IMAGE_CAROUSEL_NEW.type -> presenter.fetchCarouselCardNew(query, position, cacheKey)
            CardType.STATS_TILES_CARD.type -> presenter.fetchStatsTiles(query, position, cacheKey)
            CardType.LIVE.type -> presenter.fetchLiveClasses(query, position, cacheKey)
            CardType.UPCOMING_LIVE_CLASSES.type -> presenter.fetchLiveClassesNew(query, position, cacheKey)
            CardType.PURCHASE_COURSE_DESIGN_CARD.type -> presenter.fetchPurchaseCourse(query, position, cacheKey)
            CardType.JW_INLINE_LIST.type -> presenter.fetchInlineVideo(query, position, cacheKey)
            else -> presenter.fetchDynamicCommonCard(card.type, query, position, cacheKey)
        }
    }

    /** newPosition, when the server gives one, is where the card belongs in the feed. */
    private fun fill(data: CardDataModel, position: Int, newPosition: Int?) = adapter.fill(newPosition ?: position, data)

    /**
     * Takes no newPosition, so a failure marks the row at the card's original index.
     */
    override fun showCardError(position: Int) = adapter.fail(position)

    /** The stored choice changes what the feed holds, so the feed is loaded again. */
    override fun openDeeplink() = presenter.fetchHomeCards(HOME_QUERY)

    /**
     * Every callback from here through showLiveClassesNew does the same thing. The adapter never
     * looks at which callback delivered the data, only at the position it resolves to.
     */
    override fun showListingWithoutFilter(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showShare(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showShareApp(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showShareCard(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showCarouselNew(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showFeedbackStar(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showCarouselEvents(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showCarouselCardsWithText(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showStaggeredText(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showCourseFeedback(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showDynamicCommon(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showWebView(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showEmptyResource(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showMySchedule(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showPurchaseCourse(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showGames(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showContinueLearning(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showStats(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showStatsTiles(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showCarouselFeatured(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showTextList(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showKycVideos(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showFixed(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showFocusContent(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showEzCred(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showInlineVideo(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showContentCarousel(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showActionCarousel(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showOnboarding(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showPaymentCarousel(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showLiveClasses(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showCourseListing(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showInfo(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)
    override fun showLiveClassesNew(data: CardDataModel, position: Int, newPosition: Int?) = fill(data, position, newPosition)

    /**
     * Undoes the onAttach from onCreate, before the activity's own teardown.
     */
    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        /** What the home call asks for: the signed-in user's cards, each with its type, query and cacheKey. */
        const val HOME_QUERY = "query { withAuth { cards { type query cacheKey } } }"
    }
}

/**
 * The feed's cards by position in the home list: loading until filled, failed when its fetch
 * failed. The safety net card carries settings and has no row. Tapping a card that offers a
 * sub-category choice lists its lines, one a sub-category in order, and hands its data and the
 * index of the chosen line to [onSubCategory].
 */
class HomeCardsAdapter(private val onSubCategory: (CardDataModel, Int) -> Unit) : RecyclerView.Adapter<HomeCardsAdapter.Holder>() {

    /**
     * One feed row. position is the card's index in the server's list, which differs from the row
     * index once a safety net card is skipped. data stays null while the card is loading.
     */
    class Row(val position: Int, val card: CardsItem) {
        var data: CardDataModel? = null
        var failed = false
    }

    /**
     * Holds only the cards that have a row, in server order.
     */
    private val rows = ArrayList<Row>()

    /**
     * Replaces every row. For example, types [SAFETY_NET, TEXT_LIST, STATS] give rows at indexes 0
     * and 1 with positions 1 and 2.
     */
    fun setCards(cards: List<CardsItem>) {
        rows.clear()
        cards.forEachIndexed { position, card -> if (card.type != CardType.SAFETY_NET.type) rows.add(Row(position, card)) }
        notifyDataSetChanged()
    }

    /**
     * A fill after a failure clears the failure, so a late success replaces the error text.
     */
    fun fill(position: Int, data: CardDataModel) = update(position) { it.data = data; it.failed = false }

    /**
     * Keeps any data already filled, and only the failed flag changes.
     */
    fun fail(position: Int) = update(position) { it.failed = true }

    /**
     * Finds the row by card position, not by index: with the rows above, update(2) changes index
     * 1. A position with no row, such as the skipped safety net's 0 or an unmatched newPosition,
     * is ignored, and the row stays as it was.
     */
    private fun update(position: Int, change: (Row) -> Unit) {
        val index = rows.indexOfFirst { it.position == position }
        if (index < 0) return
        change(rows[index])
        // notifyItemChanged takes the row index, which is why the lookup above converts from card
        // position, and only that row is redrawn.
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_home_card, parent, false)
    )

    /**
     * Text, color and background are set on each bind, so a recycled holder never shows the
     * previous row's look.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        val context = holder.itemView.context
        // Until data arrives, the title shows the card's type string.
        holder.title.text = row.data?.title ?: row.card.type
        // failed is checked first, so a failed row shows the failed text and color even when it
        // still holds earlier data.
        holder.lines.text = when {
            row.failed -> context.getString(R.string.home_card_failed)
            row.data == null -> context.getString(R.string.loading)
            else -> row.data?.items.orEmpty().joinToString("\n")
        }
        val linesColor = when {
            row.failed -> R.color.home_card_failed_text
            row.data == null -> R.color.home_card_loading_text
            else -> R.color.home_card_text
        }
        holder.lines.setTextColor(ContextCompat.getColor(context, linesColor))
        holder.itemView.setBackgroundResource(if (row.failed) R.drawable.bg_home_card_failed else R.drawable.bg_home_card)
        // A local copy lets the null checks below smart-cast, which the mutable data property
        // would not allow.
        val data = row.data
        // Only cards with both deeplink and subCategory can be tapped. Setting null clears any
        // listener left on a recycled holder.
        holder.itemView.setOnClickListener(
            if (data?.deeplink != null && data.subCategory != null) View.OnClickListener { chooseSubCategory(it, data) } else null
        )
    }

    /**
     * Each item becomes a menu entry whose id and order are its index, so the id handed to
     * onSubCategory is the item's index: picking the second of ["A", "B", "C"] passes 1. Returning
     * true marks the click as handled.
     */
    private fun chooseSubCategory(anchor: View, data: CardDataModel) = PopupMenu(anchor.context, anchor).run {
        data.items.orEmpty().forEachIndexed { index, item -> menu.add(0, index, index, item) }
        setOnMenuItemClickListener { onSubCategory(data, it.itemId); true }
        show()
    }

    /**
     * Counts rows only, so it is the card count minus any safety net cards.
     */
    override fun getItemCount() = rows.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_card_title)
        val lines: TextView = view.findViewById(R.id.tv_card_lines)
    }
}
