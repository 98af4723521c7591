/*
 * Builds the rows of a settings list by adding data objects to a SegmentTransaction, each paired
 * with a shared BindingDelegate that inflates a data-binding layout and, for clickable rows, sets
 * a click listener. The add extension functions turn resource ids and observables into the
 * observable fields and primitives the data classes hold. Convenience overloads fill in defaults
 * and hand off to fuller overloads. Dialog and text settings are built on addSetting, whose click
 * handler opens an alert dialog and sends the chosen value to a MutableObservable or a callback.
 */
package fi.hs.android.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText

import com.fenravo.android.StringDelegate
import com.fenravo.android.StringDelegate.Res.Companion.toStringDelegate
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.setObservable

import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.common.ui.dialog.snapShow
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction
import fi.hs.android.settings.databinding.SettingsItemEmptyBinding
import fi.hs.android.settings.databinding.SettingsItemHeaderBinding
import fi.hs.android.settings.databinding.SettingsItemInfoBinding
import fi.hs.android.settings.databinding.SettingsItemLinkBinding
import fi.hs.android.settings.databinding.SettingsItemLogOutBinding
import fi.hs.android.settings.databinding.SettingsItemPublisherBinding
import fi.hs.android.settings.databinding.SettingsItemSettingBinding
import fi.hs.android.settings.databinding.SettingsItemSwitchBinding

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive
import info.ljungqvist.yaol.immutableObservable

/**
 * The delegates are top-level values created once and shared by every transaction that adds their
 * row type.
 */
private val headerDelegate =
    BindingDelegate.create(SettingsItemHeaderBinding::inflate, SettingsItemHeaderBinding::setData)

private val emptyDelegate =
    BindingDelegate.create(SettingsItemEmptyBinding::inflate, SettingsItemEmptyBinding::setData)

private val linkDelegate =
    BindingDelegate.create(SettingsItemLinkBinding::inflate) { binding, data: LinkData ->
        binding.data = data
        // The listener is set again on each bind, so a reused row view calls the onClick of the
        // data bound to it now.
        binding.root.setOnClickListener { data.onClick(it) }
    }

private val settingDelegate =
    BindingDelegate.create(SettingsItemSettingBinding::inflate) { binding, data: SettingData ->
        binding.data = data
        binding.root.setOnClickListener { data.onClick(it) }
        // Binds data.enabled to the root view's isEnabled under the settings_view_enabled_key id;
        // the lambda runs with the root view as its receiver.
        binding.root.setObservable(
            R.id.settings_view_enabled_key,
            data.enabled,
        ) { isEnabled = it }
    }

private val switchDelegate =
    BindingDelegate.create(SettingsItemSwitchBinding::inflate) { binding, data: SwitchData ->
        binding.data = data
        binding.root.setOnClickListener { data.onClick(it) }
        // Applying pending bindings at once sets the switch's checked state now, so
        // jumpDrawablesToCurrentState can then skip the toggle animation when a view is rebound.
        binding.executePendingBindings()
        binding.switchSetting.jumpDrawablesToCurrentState()
    }

private val logOutDelegate =
    BindingDelegate.create(SettingsItemLogOutBinding::inflate) { binding, data: LogOutData ->
        binding.data = data
        binding.root.setOnClickListener { data.onClick(it) }
    }

private val infoDelegate =
    BindingDelegate.create(SettingsItemInfoBinding::inflate, SettingsItemInfoBinding::setData)

/**
 * The publisher layout takes no data, so no binder is given and the data type is Any.
 */
private val publisherDelegate: BindingDelegate<Any, SettingsItemPublisherBinding> =
    BindingDelegate.create(SettingsItemPublisherBinding::inflate)

/**
 * One shared always-true observable serves as the default for every visible and enabled parameter.
 */
private val observableFieldTrue: Observable<Boolean> = true.immutableObservable()

fun SegmentTransaction.addHeader(@StringRes header: Int) {
    add(headerDelegate, HeaderData(header))
}

fun SegmentTransaction.addEmpty() {
    add(emptyDelegate, "")
}

fun SegmentTransaction.addLink(
    text: Observable<Int>,
    description: Int?,
    onClick: (View) -> Unit,
) {
    // The resource-id observable becomes a primitive the layout can observe.
    add(linkDelegate, LinkData(text.primitive(), description, onClick))
}

fun SegmentTransaction.addLink(
    @StringRes text: Int,
    description: Int? = null,
    onClick: (View) -> Unit,
) {
    // A constant resource id is wrapped as an immutable observable so both overloads share one
    // path.
    addLink(text.immutableObservable(), description, onClick)
}

fun SegmentTransaction.addUrlLink(
    @StringRes text: Int,
    @StringRes description: Int?,
    url: (View) -> String,
) {
    addLink(text, description) {
        // The URL is computed from the clicked view at click time; if the view has no activity,
        // the click does nothing.
        it.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url(it))))
    }
}

fun SegmentTransaction.addSetting(
    @StringRes label: Int,
    @StringRes description: Int? = null,
    value: Observable<((Context) -> String)?>,
    visible: Observable<Boolean> = observableFieldTrue,
    enabled: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    extraHref: Int? = null,
    onClick: (View) -> Unit,
) {
    // A null description becomes an observable holding null, so the row can show no description.
    addSetting(label, description.immutableObservable(), value, visible, enabled, extraText, extraHref, onClick)
}

fun SegmentTransaction.addSetting(
    @StringRes label: Int,
    descriptionObservable: Observable<Int?>,
    value: Observable<((Context) -> String)?>,
    visible: Observable<Boolean> = observableFieldTrue,
    enabled: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    extraHref: Int? = null,
    onClick: (View) -> Unit,
) {
    // Description and value become observable fields and visible becomes a primitive, while
    // enabled is passed unchanged because settingDelegate binds it to the view directly.
    add(
        settingDelegate,
        SettingData(
            label,
            descriptionObservable.observableField(),
            extraText,
            extraHref,
            value.observableField(),
            visible.primitive(),
            enabled,
            onClick,
        ),
    )
}

fun <T> SegmentTransaction.addDialogSetting(
    @StringRes label: Int,
    @StringRes description: Int? = null,
    value: MutableObservable<T>,
    values: List<DialogData<T>>,
    visible: Observable<Boolean> = observableFieldTrue,
    enabled: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    onChangeCallback: (T) -> Unit = {},
) {
    addDialogSetting(
        label,
        description.immutableObservable(),
        value,
        values,
        visible,
        enabled,
        extraText,
        onChangeCallback,
    )
}

fun <T> SegmentTransaction.addDialogSetting(
    @StringRes label: Int,
    description: Observable<Int?>,
    value: MutableObservable<T>,
    values: List<DialogData<T>>,
    visible: Observable<Boolean> = observableFieldTrue,
    enabled: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    onChangeCallback: (T) -> Unit = {},
) {
    // The row shows the label of the first entry whose setting equals the current value; with
    // entries A and B and value B it shows B's label, and with no match it shows nothing.
    this.addSetting(
        label,
        description,
        value.map { o -> values.firstOrNull { it.setting == o }?.label },
        visible,
        enabled,
        extraText,
    ) { view ->
        view.context.alertDialogBuilder {
            setTitle(label)
            // The checked index is found when the dialog opens; indexOfFirst gives -1 when the
            // current value is not in the list, so no item starts checked.
            setSingleChoiceItems(values.map { it.description(view.context) }.toTypedArray(),
                values.indexOfFirst { it.setting == value.value }) { dialog, which ->
                // Only a changed selection is stored and reported
                values.getOrNull(which)?.let { selected ->
                    val newValue = selected.setting
                    if ((value.value != newValue)) {
                        value.value = newValue
                        onChangeCallback(newValue)
                    }
                }
                // The dialog closes after any tap, including a tap on the item that was already
                // selected.
                dialog.snapDismiss()
            }
        }.snapShow()
    }
}

fun SegmentTransaction.addTextSetting(
    @StringRes label: Int,
    @StringRes description: Int? = null,
    value: Observable<(Context) -> String>,
    editValue: Observable<(Context) -> String> = value,
    visible: Observable<Boolean> = observableFieldTrue,
    enabled: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    onChangeCallback: (String) -> Unit = {},
) {
    // Like the dialog and plain settings, the short overload only lifts the fixed description into
    // an observable.
    addTextSetting(label, description.immutableObservable(), value, editValue, visible, enabled,
        extraText, inputType, onChangeCallback)
}

fun SegmentTransaction.addTextSetting(
    @StringRes label: Int,
    description: Observable<Int?>,
    value: Observable<(Context) -> String>,
    editValue: Observable<(Context) -> String>,
    visible: Observable<Boolean>,
    enabled: Observable<Boolean>,
    extraText: Int?,
    inputType: Int,
    onChangeCallback: (String) -> Unit,
) {
    // The row displays value, while the edit field starts from editValue, which defaults to value;
    // nothing is written back here, and the typed text goes only to onChangeCallback.
    addSetting(label, description, value, visible, enabled, extraText) { view ->
        view.context.let { context ->
            val input = AppCompatEditText(context).apply {
                setInputType(inputType)
                // editValue is read when the row is clicked, so the field starts from the text at
                // that moment.
                setText(editValue.value(context))
                val margin = resources.getDimensionPixelSize(R.dimen.settings_alert_edit_text_margin)
                // FrameLayout params carry the margins; the field is wrapped in a FrameLayout
                // below so these margins take effect inside the dialog's view.
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = margin
                    topMargin = margin
                    rightMargin = margin
                }
            }
            context.alertDialogBuilder {
                setTitle(label)
                setView(FrameLayout(context).apply {
                    addView(input)
                })
                // The callback runs only on the OK button; closing the dialog any other way drops
                // the typed text.
                setPositiveButtonSnap(R.string.generic_ok_label) { _ ->
                    onChangeCallback.invoke(input.text.toString())
                }
            }.snapShow()
        }
    }
}

/**
 * By default a click flips the MutableObservable; this is the only reason this overload needs a
 * mutable value.
 */
fun SegmentTransaction.addSwitch(
    @StringRes label: Int,
    @StringRes description: Int?,
    value: MutableObservable<Boolean>,
    visible: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    extraHref: StringDelegate = null.toStringDelegate(),
    onClick: (View) -> Unit = { value.value = !value.value },
) {
    add(
        switchDelegate,
        SwitchData(label,
            description,
            extraText,
            extraHref,
            value.primitive(),
            visible.primitive(),
            onClick),
    )
}

/**
 * The read-only variant has no defaults, so the caller must supply onClick and decide how the
 * value changes.
 */
fun SegmentTransaction.addSwitch(
    @StringRes label: Int,
    @StringRes description: Int?,
    value: Observable<Boolean>,
    visible: Observable<Boolean>,
    @StringRes extraText: Int?,
    extraHref: StringDelegate,
    onClick: (View) -> Unit,
) {
    add(
        switchDelegate,
        SwitchData(label,
            description,
            extraText,
            extraHref,
            value.primitive(),
            visible.primitive(),
            onClick),
    )
}

fun SegmentTransaction.addLogOut(
    value: Observable<String>,
    onClick: (View) -> Unit,
) {
    // The label observable becomes an observable field for the log-out row.
    add(logOutDelegate, LogOutData(value.observableField(), onClick))
}

fun SegmentTransaction.addInfo(
    @StringRes label: Int,
    @StringRes description: Int? = null,
    value: Observable<String?> = null.immutableObservable(),
    visible: Observable<Boolean> = observableFieldTrue,
    @StringRes extraText: Int? = null,
    extraHref: Int? = null,
) {
    // The info row has no click handler; its value defaults to an observable holding null.
    add(
        infoDelegate,
        InfoData(label,
            description,
            extraText,
            extraHref,
            value.observableField(),
            visible.primitive()),
    )
}

fun SegmentTransaction.addPublisher() {
    // The publisher delegate ignores its data, so any value can be passed here.
    add(publisherDelegate, 0)
}

/**
 * A plain string ignores the context, while a resource id is resolved with getString each time the
 * function is called.
 */
fun String.stringOrRes(): (Context) -> String = { this }
fun @receiver:StringRes Int.stringOrRes(): (Context) -> String = { it.getString(this) }
/**
 * Each new string from the observable is mapped into a context function, keeping string values
 * usable where addSetting expects one.
 */
fun Observable<String>.stringOrRes(): Observable<(Context) -> String> = map { it.stringOrRes() }
