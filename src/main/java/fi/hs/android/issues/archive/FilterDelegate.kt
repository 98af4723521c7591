/*
 * Drives the issue archive's filter row. A bound Data object keeps the paper/year/month/day filter
 * in a shared mutable observable and loads the chosen paper's archive availability from the
 * database. It exposes enabled flags and label texts for data binding. Each click listener reads
 * the current filter and availability, shows a single-choice dialog, and writes a new filter back.
 * Choosing a coarser field clears the finer ones. The year, month and day dialogs open only once
 * the paper, the year, and then the month have been chosen.
 */
package fi.hs.android.issues.archive

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fenravo.android.extensions.isTrue
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.common.ui.dialog.snapShow
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.issues.R
import fi.hs.android.issues.databinding.IssuesArchiveFilterBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive

/**
 * Passed to BindingDelegate as the way to inflate the filter layout, forwarding the parent and
 * attach flag unchanged.
 */
private val filterBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> IssuesArchiveFilterBinding =
    { inflater, parent, attachToParent ->
        IssuesArchiveFilterBinding.inflate(inflater, parent, attachToParent)
    }

/**
 * onBind only hands Data to the binding, so every later change reaches the views through the
 * observables inside Data.
 */
object FilterDelegate : BindingDelegate<FilterDelegate.Data, IssuesArchiveFilterBinding>(filterBindingFactory) {
    override fun onBind(binding: IssuesArchiveFilterBinding, value: Data) {
        binding.data = value
    }

    class Data(
        private val db: Database,
        private val archive: PapersArchive,
        private val filterDataObservable: MutableObservable<PagedLaneContent.Filter?>,
    ) {
        /**
         * Reads and writes go straight to filterDataObservable, so each assignment in the
         * listeners below updates every observable derived from it.
         */
        var filterDataOpt by filterDataObservable

        /**
         * With a null filter there is no paper, so availability is null; choosing another paper
         * switches to that paper's productTag availability query.
         */
        private val availableDatesObservable =
            filterDataObservable.flatMapNullable { filter ->
                filter?.let { db.getArchiveAvailability(it.paper.productTag) }
                    ?.observable()
            }
        val availableDates by availableDatesObservable

        /**
         * Year picking is enabled as soon as availability has been loaded for a chosen paper.
         */
        val yearEnabled: ObservableBoolean = availableDatesObservable.map { it != null }.primitive()

        /**
         * True only when a year is chosen and that year's entry has at least one month; a year
         * missing from the years map gives false.
         */
        val monthEnabled: ObservableBoolean = filterDataObservable
            .join(availableDatesObservable) { filterData, availableDates ->
                filterData?.year?.let { availableDates?.years?.get(it) }?.months.isNullOrEmpty().not()
            }
            .primitive()

        // Days can be picked only when the chosen year and month have available days
        private val dayEnabledObservable = filterDataObservable.join(availableDatesObservable) { filterData, availableDates ->
            val year = filterData?.year
            val month = filterData?.month
            if (year != null && month != null && availableDates != null) {
                availableDates.years[year]?.months?.get(month)?.takeIf { it.days.isNotEmpty() } != null
            } else {
                null
            }.isTrue()
        }
        val dayEnabled: ObservableBoolean = dayEnabledObservable.primitive()

        val paperOnClickListener = View.OnClickListener { view ->
            val papers = archive.papers
            // The checked index is -1 when no paper is chosen, which opens the dialog with nothing
            // preselected.
            view.context.alertDialogBuilder {
                setTitle(R.string.issues_archive_filter_selet_paper)
                    .setSingleChoiceItems(
                        /* items  = */ archive.papers.map { it.title }.toTypedArray(),
                        /* checkedItem = */ filterDataOpt?.paper?.let(archive.papers::indexOf) ?: -1,
                    ) { dialogInterface: DialogInterface, i: Int ->
                        papers.getOrNull(i)?.also {
                            // Replaces the whole filter with one built from the picked paper
                            // alone, because dates chosen for the previous paper may not exist for
                            // this one.
                            filterDataOpt = PagedLaneContent.Filter.of(it)
                        }

                        // The dialog is dismissed on every tap, even when the index matches no
                        // paper and the filter is left unchanged.
                        dialogInterface.snapDismiss()
                    }
            }.snapShow()
        }

        val yearOnClickListener = View.OnClickListener { view ->
            val filterData = filterDataOpt
            // Years are listed newest first; keys {2019, 2021, 2020} become [2021, 2020, 2019].
            val years = availableDates?.years?.keys?.sorted()?.reversed()

            if (filterData != null && years != null) {
                view.context.alertDialogBuilder {
                    setTitle(R.string.issues_archive_filter_year)
                        .setSingleChoiceItems(
                            /* items  = */ years.map { it.toString() }.toTypedArray(),
                            /* checkedItem = */ filterData.year?.let(years::indexOf) ?: -1,
                        ) { dialogInterface: DialogInterface, i: Int ->
                            years.getOrNull(i)?.also {
                                // Month and day are cleared because they may not exist in the
                                // newly chosen year.
                                filterDataOpt = filterData.copy(year = it, month = null, day = null)
                            }

                            dialogInterface.snapDismiss()
                        }
                }.snapShow()
            }
        }

        val monthOnClickListener = View.OnClickListener { view ->
            val filterData = filterDataOpt
            val years = availableDates?.years

            if (filterData != null && years != null) {
                // No dialog opens unless a year is chosen and present in availability; months are
                // listed in ascending order.
                filterData.year?.let { years[it] }?.months?.keys?.sorted()?.also { months ->
                    view.context.alertDialogBuilder {
                        val context = view.context
                        setTitle(R.string.issues_archive_filter_month)
                            .setSingleChoiceItems(
                                /* items  = */
                                months.mapNotNull { month -> context.monthName(month) }
                                    .toTypedArray(),
                                /* checkedItem = */
                                filterData.month?.let(months::indexOf) ?: -1,
                            ) { dialogInterface: DialogInterface, i: Int ->
                                months.getOrNull(i)?.also {
                                    // The day is cleared because the new month may not contain it.
                                    filterDataOpt = filterData.copy(month = it, day = null)
                                }

                                dialogInterface.snapDismiss()
                            }
                    }.snapShow()
                }
            }
        }

        val dayOnClickListener = View.OnClickListener { view ->
            val filterData = filterDataOpt
            val years = availableDates?.years

            if (filterData != null && years != null) {
                val months = filterData.year?.let { years[it] }?.months
                // Days are found through the chosen year and then month; if either is unset or
                // missing, days is null and no dialog is shown.
                val days = months?.let { filterData.month?.let { month -> it[month] } }?.days
                days?.also { days ->
                    view.context.alertDialogBuilder {
                        setTitle(R.string.issues_archive_filter_day)
                            .setSingleChoiceItems(
                                /* items  = */ days.map { it.toString() }.toTypedArray(),
                                /* checkedItem = */
                                filterData.day?.let(days::indexOf) ?: -1,
                            ) { dialogInterface: DialogInterface, i: Int ->
                                days.getOrNull(i)?.also {
                                    // Day is the finest field, so nothing below it needs clearing.
                                    filterDataOpt = filterData.copy(day = it)
                                }

                                dialogInterface.snapDismiss()
                            }
                    }.snapShow()
                }
            }
        }

        /**
         * Builds a label that follows the filter: it shows the picked field's text, or the default
         * string resource when the filter or the field is null. For example, a filter with no year
         * shows the year prompt.
         */
        private fun text(
            context: Context,
            @StringRes defaultText: Int,
            field: (PagedLaneContent.Filter) -> String?,
        ): ObservableField<String> = filterDataObservable
            .map { filterData -> filterData?.let(field) ?: context.getString(defaultText) }
            .observableField()

        /**
         * Shares text's default handling and only renders the integer as a string.
         */
        private fun textInt(
            context: Context,
            @StringRes defaultText: Int,
            field: (PagedLaneContent.Filter) -> Int?,
        ): ObservableField<String> = text(context, defaultText) { field(it)?.toString() }

        /**
         * Once any filter exists, the label shows the paper title.
         */
        fun paperText(context: Context): ObservableField<String> = text(
            context,
            R.string.issues_archive_filter_selet_paper,
        ) { it.paper.title }

        fun yearText(context: Context): ObservableField<String> = textInt(
            context,
            R.string.issues_archive_filter_year,
        ) { it.year }

        /**
         * Also falls back to the default text when monthName returns null for the stored month.
         */
        fun monthText(context: Context): ObservableField<String> = text(
            context,
            R.string.issues_archive_filter_month,
        ) { it.month?.let { month -> context.monthName(month) } }

        fun dayText(context: Context): ObservableField<String> = textInt(
            context,
            R.string.issues_archive_filter_day,
        ) { it.day }
    }
}
