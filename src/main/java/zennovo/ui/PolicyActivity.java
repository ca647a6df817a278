package zennovo.ui;

/**
 * The policy panel's contract with its host screen.
 */
public class PolicyActivity {
    /** Told once the user accepts the policy. */
    public interface AcceptListener {
        void onAccept();
    }
}
