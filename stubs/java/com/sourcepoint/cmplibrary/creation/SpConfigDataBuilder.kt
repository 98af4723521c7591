// Stand-in for Sourcepoint's consent library (CMP), which is not served: only the members the app calls.
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

/** Which account's property the messages are for, in which language and for which campaigns. */
class SpConfig(
    val accountId: Int,
    val propertyName: String,
    val messageLanguage: MessageLanguage,
    val campaigns: List<CampaignType>
)

class SpConfigDataBuilder {
    private var accountId = 0
    private var propertyName = ""
    private var messageLanguage = MessageLanguage.FINNISH
    private val campaigns = mutableListOf<CampaignType>()

    fun addAccountId(accountId: Int) = apply { this.accountId = accountId }
    fun addPropertyName(propertyName: String) = apply { this.propertyName = propertyName }
    fun addMessageLanguage(messageLanguage: MessageLanguage) = apply { this.messageLanguage = messageLanguage }
    fun addCampaign(campaignType: CampaignType) = apply { campaigns += campaignType }
    fun build() = SpConfig(accountId, propertyName, messageLanguage, campaigns.toList())
}
