/*
 * Shows a survey invitation dialog whose texts and survey URL are set through delegated properties
 * by the companion factory. The OK button opens the survey activity and then dismisses the dialog;
 * the close button only dismisses.
 */
package fi.hs.android.dialogs.survey

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenravo.android.extensions.argumentString
import fi.hs.android.dialogs.R
import fi.hs.android.dialogs.databinding.DialogsSurveyInviteBinding

class SurveyDialog : DialogFragment() {

    var footerText by argumentString()
    var buttonText by argumentString()
    var inviteText by argumentString()
    var surveyPageUrl by argumentString()

    /**
     * Builds the dialog from the inflated binding and fills its views from the properties, so
     * createDialog must have set them first.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DialogsSurveyInviteBinding
        .inflate(requireActivity().layoutInflater)
        .let { binding ->
            MaterialAlertDialogBuilder(requireContext(), R.style.SurveyInvitation_Dialog)
                .setView(binding.root)
                .create()
                .apply {

                    binding.invitationText.text = inviteText
                    binding.footerText.text = footerText
                    binding.buttonClose.setOnClickListener { dismiss() }
                    binding.okButton.apply {
                        text = buttonText
                        setOnClickListener {
                            openSurvey()
                            // Dismisses the fragment itself; the bare dismiss() above resolves to
                            // the AlertDialog that the outer apply receives.
                            this@SurveyDialog.dismiss()
                        }
                    }
                }
        }

    fun openSurvey() {
        // Uses the activity as the Intent context and leaves the close URL at its default.
        requireActivity().run { startActivity(SurveyActivity.createActivity(this, surveyPageUrl)) }
    }

    companion object {
        fun createDialog(
            footer: String,
            button: String,
            invite: String,
            url: String
        ) = SurveyDialog()
            .also {
                it.footerText = footer
                it.buttonText = button
                it.inviteText = invite
                it.surveyPageUrl = url
            }
    }
}
