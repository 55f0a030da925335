// Stand-in for the Hyphenate chat SDK (its native library cannot load here): the client settings that the app sets.
package com.hyphenate.chat;

/**
 * In this stub the settings are only stored and printed, whereas in the Hyphenate SDK
 * EMClient.init reads them to configure the client.
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setAutoTransferMessageAttachments(boolean autoTransferMessageAttachments) {
        this.autoTransferMessageAttachments = autoTransferMessageAttachments;
    }

    public void setAutoDownloadThumbnail(boolean autoDownloadThumbnail) {
        this.autoDownloadThumbnail = autoDownloadThumbnail;
    }

    @Override
    public String toString() {
        return "EMOptions{acceptInvitationAlways=" + acceptInvitationAlways + ", autoTransferMessageAttachments="
                + autoTransferMessageAttachments + ", autoDownloadThumbnail=" + autoDownloadThumbnail + "}";
    }
}
