package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler generates: it lists a getter for each
 * class whose instance binding adapters the layouts use. Add a getter here when a module whose
 * layouts use one comes into the build.
 */
public interface DataBindingComponent {
    fi.hs.android.common.databinding.PictureLoader getPictureLoader();

    fi.hs.android.news.NewsBindingUtils getNewsBindingUtils();

    com.fenravo.snap.checkedimageview.TagPictureLoader getTagPictureLoader();
}
