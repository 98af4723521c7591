/*
 * Turns consented article activations into survey invitation prompts published through an
 * observable. On the background scheduler, each new article clears the current prompt. If the
 * article has a survey URL and its survey id is not stored as shown, the invitation JSON is
 * fetched, parsed and emitted after its delay. Shown survey ids persist in the string set storage.
 */
package fi.hs.android.dialogs.survey

import com.fenravo.android.extensions.isNotNullOrBlank
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import java.util.concurrent.TimeUnit
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class SurveyManagerImpl(
    private val consents: Consents,
    private val persistentSet: StringSetStorage,
    private val httpGetter: HttpGetter = HttpGetterImpl(),
    rxScheduler: Scheduler = Schedulers.io()
) : SurveyManager {

    val moshi: Moshi by lazy {
        Moshi.Builder().build()
    }

    private val prompts: MutableObservable<SurveyInvitation?> = mutableObservable<SurveyInvitation?>(null)

    override val surveyInvitationPrompts: Observable<SurveyInvitation?> = prompts

    private val requests = BehaviorSubject.create<Article>()
    /**
     * Only consecutive equal articles are dropped, so re-activating the same article keeps its
     * pending or shown prompt.
     */
    private val surveyData = requests.observeOn(rxScheduler)
        .distinctUntilChanged()
        .switchMap { article: Article ->
            prompts.value = null // Hides existing survey invitation
            rx.Observable.just(article)
                .filter { it.surveyUrl.isNotNullOrBlank() }
                .filter { !getSurveyDisplayed(it) }
                .flatMap { it.surveyUrl?.let { url -> getSurveyData(url) } ?: rx.Observable.empty() }
                .filter { data -> data != null }
                .map { data -> SurveyInvitation(article, data!!) }
                .flatMap { invitation ->
                    rx.Observable.just(invitation)
                        .delay(invitation.invitationData.delay, TimeUnit.SECONDS, rxScheduler)
                }
                .onErrorResumeNext(rx.Observable.empty())
        }
        .share()
    /**
     * Subscribed at construction, so prompts update for the manager's whole lifetime.
     */
    private val sub: Subscription = surveyData.subscribe { invitation -> prompts.value = invitation }

    var displayedSurveys: Set<String>
        get() = persistentSet.get()
        set(list) {
            persistentSet.set(list)
        }

    override fun setSurveyDisplayed(article: Article) {
        article.surveyId?.let {
            displayedSurveys = displayedSurveys + it
        }
    }

    override fun getSurveyDisplayed(article: Article) = displayedSurveys.contains(article.surveyId)

    override fun onArticleActive(article: Article) {
        if (consents.spad) {
            requests.onNext(article)
        }
    }

    fun getSurveyData(url: String): rx.Observable<SurveyInvitationData?> =
        httpGetter.get(url)
            .filter { json -> json.isNotNullOrBlank() && json != "{}" }
            .map { json -> parseInvitationData(json) }

    fun parseInvitationData(json: String): SurveyInvitationData? =
        moshi.adapter(SurveyInvitationData::class.java).fromJson(json)
}
