package fi.selbenix.maggio.reader.rendering;

/**
 * Hears on the main thread when the RuleEngine starts and stops rendering work for an issue.
 */
public interface IssueRenderingLifecycleListener {
    void issueRenderingContextDidBeginForIssue(String issueID);

    void issueRenderingContextDidEndForIssue(String issueID);
}
