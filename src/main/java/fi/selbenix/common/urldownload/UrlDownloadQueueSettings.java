/*
 * Single process-wide holder of two flags, certificate pinning disabled and error reporting
 * disabled, both false until set. The enum is package-private, so only this package can read or
 * change them.
 */
package fi.selbenix.common.urldownload;

enum UrlDownloadQueueSettings {
    INSTANCE;

    private boolean mCertificatePinningDisabled;
    private boolean mErrorReportingDisabled;

    public boolean isCertificatePinningDisabled() {
        return mCertificatePinningDisabled;
    }

    public void setCertificatePinningDisabled(final boolean certificatePinningDisabled) {
        mCertificatePinningDisabled = certificatePinningDisabled;
    }

    public boolean isErrorReportingDisabled() {
        return mErrorReportingDisabled;
    }

    public void setErrorReportingDisabled(final boolean errorReportingDisabled) {
        mErrorReportingDisabled = errorReportingDisabled;
    }
}
