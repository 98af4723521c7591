/*
 * Exposes backend endpoint URLs and related strings, read from Android string resources, grouped
 * by service. Endpoints holds one Context that each nested group reuses by default and implements
 * ContextHolder. Every group property is a delegate built by one of the three factory methods at
 * the bottom, which look up the resource through the context. Optional entries come back as null,
 * required ones as plain strings, and flavored ones as a function that needs a BackendFlavor
 * before it yields a string.
 */
package fi.hs.android.common.api.config

import android.content.Context
import com.fenravo.android.extensions.getStringOpt
import com.fenravo.android.readOnlyProperty
import fi.hs.android.common.api.R
import kotlin.properties.ReadOnlyProperty

/**
 * Each group below is created eagerly with this instance, so every group's default context is the
 * one passed here.
 */
class Endpoints(val context: Context) {
	val boa = Boa()
	val safe = Safe()
	val userAnalytics = UserAnalytics()
	val weather = Weather()
	private val stockTickers = StockTickers()

	/**
	 * The delegate factories are typed against ContextHolder, so their properties can only be
	 * declared in classes that implement this interface.
	 */
	interface ContextHolder {
		val context: Context
	}

	/**
	 * Properties built with stringOpt are nullable and callers must handle null; those built with
	 * string are non-null.
	 */
	inner class Boa(override val context: Context = this@Endpoints.context) : ContextHolder {
		val saveArticle by stringOpt(R.string.endpoint_boa_save_article)
		val savedArticleIds by stringOpt(R.string.endpoint_boa_saved_article_ids)
		val followTag by stringOpt(R.string.endpoint_boa_follow_tag)
		val article by string(R.string.endpoint_boa_article)
		val comments by string(R.string.endpoint_boa_comments)
		val personalIntro by stringOpt(R.string.endpoint_boa_personal_intro)
		val tagFeed by stringOpt(R.string.endpoint_boa_tag_feed)
		val userTags by stringOpt(R.string.endpoint_boa_user_tags)
		val userTagIds by stringOpt(R.string.endpoint_boa_user_tag_ids)
		val searchAutocompleteSuggestions by string(R.string.endpoint_boa_search_autocomplete_suggestions)
		val search by string(R.string.endpoint_boa_search)
		val suggestedTags by stringOpt(R.string.endpoint_boa_suggested_tags)
		val papers by string(R.string.endpoint_boa_papers)
		val archive by string(R.string.endpoint_boa_archive)
		val archiveAvailability by string(R.string.endpoint_boa_archive_availability)
		val edition by string(R.string.endpoint_boa_edition)
	}

	inner class Safe(override val context: Context = this@Endpoints.context) : ContextHolder {
		val login by string(R.string.endpoint_safe_start_login)
		val registration by string(R.string.endpoint_safe_registration)
		val sessionToken by string(R.string.endpoint_safe_session_token)
		val attachInAppSubscriptionToAnonymous by string(R.string.endpoint_safe_attach_subscription_user_anonymous)
		val attachInAppSubscriptionToFenravo by string(R.string.endpoint_safe_attach_subscription_user_fenravo)
		val finalizeInAppSubscriptionPurchaseToAnonymous by string(R.string.endpoint_safe_attach_subscription_user_anonymous)
		val finalizeInAppSubscriptionPurchaseToFenravo by string(R.string.endpoint_safe_finalize_subscription_user_fenravo)
		val socialLogin by string(R.string.endpoint_safe_social_login)
		/**
		 * Unlike the plain entries, this property holds a function; callers read it as
		 * subscribe(flavor) to get the URL for one of the four backend flavors.
		 */
		val subscribe by stringByFlavor(
			R.string.endpoint_safe_subscribe_dev,
			R.string.endpoint_safe_subscribe_test,
			R.string.endpoint_safe_subscribe_qa,
			R.string.endpoint_safe_subscribe_prod
		)
		val fue by stringByFlavor(
			R.string.endpoint_safe_fue_dev,
			R.string.endpoint_safe_fue_test,
			R.string.endpoint_safe_fue_qa,
			R.string.endpoint_safe_fue_prod
		)
		val softPaywall by stringByFlavor(
			R.string.endpoint_safe_soft_paywall_dev,
			R.string.endpoint_safe_soft_paywall_test,
			R.string.endpoint_safe_soft_paywall_qa,
			R.string.endpoint_safe_soft_paywall_prod
		)
		val paywall by string(R.string.endpoint_safe_paywall)
		val logout by string(R.string.endpoint_safe_log_out)
		val richie by string(R.string.endpoint_safe_richie)
		/**
		 * Both nested groups default their context to Safe's context, which itself defaults to the
		 * outer Endpoints context.
		 */
		val responseMatchers = ResponseMatchers()
		val parameters = Parameters()

		inner class ResponseMatchers(override val context: Context = this@Safe.context) : ContextHolder {
			val tokenQueryParameter by string(R.string.endpoint_safe_response_matcher_token_query_parameter)
			val loginSuccessPathSegment by string(R.string.endpoint_safe_response_matcher_login_success_path_segment)
		}

		inner class Parameters(override val context: Context = this@Safe.context) : ContextHolder {
			val accessToken by string(R.string.endpoint_safe_param_access_token)
			val loginDone by string(R.string.endpoint_safe_param_login_done)
		}
	}

	inner class UserAnalytics(override val context: Context = this@Endpoints.context) : ContextHolder {
		val impressions by string(R.string.endpoint_ua_impressions)
		val pageview by string(R.string.endpoint_ua_pageview)
		val article by string(R.string.endpoint_ua_article)
	}

	inner class Weather(override val context: Context = this@Endpoints.context) : ContextHolder {
		val forecast by string(R.string.endpoint_weather_forecast)
		val today by string(R.string.endpoint_weather_today)
		val cities by string(R.string.endpoint_weather_cities)
	}

	inner class StockTickers(override val context: Context = this@Endpoints.context) : ContextHolder {
		private val symbol by string(R.string.endpoint_stock_ticker_symbol)
	}

	// Null when the resource is missing or the predicate rejects the holder's context
	fun stringOpt(resId: Int, predicate: (Context) -> Boolean = { true }): ReadOnlyProperty<ContextHolder, String?> = readOnlyProperty {
		// The predicate runs only when the resource lookup returned a value; with the default
		// predicate, any found string is returned unchanged.
		context.getStringOpt(resId)?.takeIf { predicate(context) }
	}

	/**
	 * Android's getString throws Resources.NotFoundException for an unknown id, so a missing
	 * resource fails on read rather than yielding null.
	 */
	fun string(resId: Int): ReadOnlyProperty<ContextHolder, String> = readOnlyProperty {
		context.getString(resId)
	}

	/**
	 * Resources are not read when the property is read; the returned lambda captures all four ids
	 * and picks one through the context's stringByFlavor each time it is called with a flavor.
	 */
	fun stringByFlavor(devResId: Int, testResId: Int, qaResId: Int, prodResId: Int): ReadOnlyProperty<ContextHolder, (BackendFlavor) -> String> = readOnlyProperty {
		{ flavor: BackendFlavor ->
			context.stringByFlavor(flavor, devResId, testResId, qaResId, prodResId)
		}
	}
}
