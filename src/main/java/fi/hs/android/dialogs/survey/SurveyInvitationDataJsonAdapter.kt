/*
 * Reads and writes SurveyInvitationData as a JSON object of four strings (footer, button, invite
 * and url) and one number, delay. fromJson keeps each field in a nullable local as it appears, in
 * any order, and builds the object only once all five have been seen. A JSON null or an absent
 * field throws Moshi's JsonDataException naming the field. toJson writes the five fields in a
 * fixed order.
 */
package fi.hs.android.dialogs.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SurveyInvitationDataJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyInvitationData>() {
  /**
   * selectName returns a name's index in this list, which the cases below match, so a new field
   * needs both an entry here and a case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("footer", "delay", "button", "invite", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "footer")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "delay")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SurveyInvitationData").append(')') }

  public override fun fromJson(reader: JsonReader): SurveyInvitationData {
    var footer: String? = null
    var delay: Long? = null
    var button: String? = null
    var invite: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A field given twice keeps the later value.
        0 -> footer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer", reader)
        1 -> delay = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delay", "delay", reader)
        2 -> button = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button", "button", reader)
        3 -> invite = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invite", "invite", reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName gives -1 for names outside options; skipping the name and its value moves
          // the reader to the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // E.g. an object without "url" reads through to endObject and then fails here.
    return SurveyInvitationData(
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader),
        delay = delay ?: throw Util.missingProperty("delay", "delay", reader),
        button = button ?: throw Util.missingProperty("button", "button", reader),
        invite = invite ?: throw Util.missingProperty("invite", "invite", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SurveyInvitationData?) {
    // nullSafe() handles null before this adapter is called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("footer")
    stringAdapter.toJson(writer, value.footer)
    writer.name("delay")
    longAdapter.toJson(writer, value.delay)
    writer.name("button")
    stringAdapter.toJson(writer, value.button)
    writer.name("invite")
    stringAdapter.toJson(writer, value.invite)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
