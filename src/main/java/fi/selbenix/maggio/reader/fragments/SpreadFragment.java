/*
 * Shows one spread of an issue in a SpreadView that is created anew each time the fragment's view
 * is built. The arguments carry the spread index, the presentation identifier, the crosswords flag
 * and a one-page layout flag, and onAttach resolves the issue and spread from them. The
 * orientation comes from outside through setOrientation. The spread is bound to the view only once
 * the view, the spread and a valid orientation all exist, either in onCreateView or later in
 * setOrientation. recycle drops the view and the model references.
 */
package fi.selbenix.maggio.reader.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.model.view.SpreadViewModel;
import fi.selbenix.maggio.reader.view.SpreadView;
import fi.selbenix.maggio.reader.view.ZoomView;

public class SpreadFragment extends Fragment {

    private static final String ARG_ENABLE_CROSSWORDS = "enable_crosswords";

    private static final String ARG_SPREAD_INDEX = "spread_index";
    private static final String ARG_IN_ONE_PAGE_PORTRAIT_MODE = "in_one_page_portrait_mode";

    /**
     * INVALID until setOrientation is called; getOrientation throws while it stays INVALID.
     */
    private Orientation mOrientation = Orientation.INVALID;

    private SpreadView mSpreadView;
    private SpreadViewModel mSpread;
    private IssueViewModel mIssue;
    private String mIssuePresentationIdentifier;
    private ZoomView.ZoomViewListener mZoomViewListener;
    private boolean mInOnePagePortraitMode;

    public static SpreadFragment newInstance(int spreadIndex, String presentationIdentifier, boolean enableCrosswords) {
        final SpreadFragment fragment = new SpreadFragment();

        final Bundle args = new Bundle();
        args.putInt(ARG_SPREAD_INDEX, spreadIndex);
        args.putString("MaggioReaderIssuePresentationIdentifier", presentationIdentifier);
        // One-page layout starts off; setForceOnePageLayout changes it later.
        args.putBoolean(ARG_IN_ONE_PAGE_PORTRAIT_MODE, false);
        args.putBoolean(ARG_ENABLE_CROSSWORDS, enableCrosswords);
        fragment.setArguments(args);

        return fragment;
    }

    public void setZoomViewListener(ZoomView.ZoomViewListener listener) {
        mZoomViewListener = listener;
    }

    public SpreadViewModel getSpread() {
        return mSpread;
    }

    public void setForceOnePageLayout(boolean forceOnePageLayout) {
        // Also written into the arguments, so a recreated fragment reads the same flag again in
        // onAttach.
        getArguments().putBoolean(ARG_IN_ONE_PAGE_PORTRAIT_MODE, forceOnePageLayout);

        mInOnePagePortraitMode = forceOnePageLayout;
        if (mSpreadView != null) {
            mSpreadView.setForceOnePageLayout(forceOnePageLayout);
        }
    }

    /**
     * After recycle, getSpread returns null and setOrientation no longer binds until onAttach and
     * onCreateView run again.
     */
    public void recycle() {
        if (mSpreadView != null) {
            mSpreadView.recycle();
            mSpreadView = null;
        }
        mIssue = null;
        mSpread = null;
    }

    private Orientation getOrientation() {
        if (mOrientation == Orientation.INVALID) {
            throw new IllegalStateException("Orientation must be valid");
        }

        return mOrientation;
    }

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;

        // Binds only a view that has no spread yet, so a view already showing its spread is not
        // rebound on a later orientation change; the view's current interactive flag is kept.
        if (mSpreadView != null && mSpreadView.getSpread() == null && mSpread != null) {
            mSpreadView.set(mSpread, mOrientation, mSpreadView.isInteractive());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        if (activity.isFinishing()) {
            return;
        }

        // Bundle.getInt returns 0 when the key is absent, which selects the first spread.
        int spreadIndex = getArguments().getInt(ARG_SPREAD_INDEX);
        mIssuePresentationIdentifier = getArguments().getString("MaggioReaderIssuePresentationIdentifier");
        mInOnePagePortraitMode = getArguments().getBoolean(ARG_IN_ONE_PAGE_PORTRAIT_MODE);

        Maggio.IssuePresentationInfo presentationInfo = Maggio.getInstance().getPresentationInfo(mIssuePresentationIdentifier);
        if (presentationInfo == null) {
            Log.error("No presentation info.");
            activity.finish();
            return;
        }
        mIssue = presentationInfo.getIssue();
        mSpread = mIssue.getSpread(spreadIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSpreadView = new SpreadView(getActivity(),
                2,
                mIssuePresentationIdentifier,
                getArguments().getBoolean(ARG_ENABLE_CROSSWORDS));
        mSpreadView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSpreadView.setForceOnePageLayout(mInOnePagePortraitMode);

        // Binds at once only if a valid orientation is already known; otherwise setOrientation
        // binds when it arrives, and the null check covers setOrientation(null).
        if (mSpread != null && mOrientation != null && mOrientation != Orientation.INVALID) {
            mSpreadView.set(mSpread, getOrientation(), true);
        }

        // setZoomViewListener does not forward to an existing view, so the listener must be set
        // before the view is created to reach it.
        mSpreadView.setZoomViewListener(mZoomViewListener);

        return mSpreadView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Always store a value so the saved state is never empty
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        super.onSaveInstanceState(outState);
    }

}
