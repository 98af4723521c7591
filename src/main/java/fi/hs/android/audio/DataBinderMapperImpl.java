/*
 * Maps an inflated layout root to its binding class for sixteen audio layouts. getDataBinder looks
 * up the layout resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a small local index, then checks
 * the root view's tag string to pick the binding class, so the tag and the layout must agree or it
 * throws. getLayoutId goes the other way, from tag string to layout resource id, and both methods
 * must list the same tags. convertBrIdToString names only BR._all, and collectDependencies returns
 * mappers for eight other modules.
 */
package fi.hs.android.audio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.audio.databinding.AudioPlayerActivityBindingImpl;
import fi.hs.android.audio.databinding.AudioPlayerArticleFragmentBindingImpl;
import fi.hs.android.audio.databinding.AudioPlayerControlPanelBindingImpl;
import fi.hs.android.audio.databinding.AudioPlayerFragmentBindingImpl;
import fi.hs.android.audio.databinding.AudioPlayerPodcastFragmentBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistActivityBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistControlPanelBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistControlPanelBindingSw600dpImpl;
import fi.hs.android.audio.databinding.AudioPlaylistControlPlayPauseButtonBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistDividerBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistErrorBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistFragmentBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistItemBindingImpl;
import fi.hs.android.audio.databinding.AudioPlaylistSectionsHeaderBindingImpl;
import fi.hs.android.audio.databinding.AudioSectionsFragmentBindingImpl;
import fi.hs.android.audio.databinding.AudioSectionsHeaderBindingImpl;
import fi.hs.android.audio.databinding.AudioSectionsItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 to 16 are the case labels in getDataBinder; SparseIntArray.get returns 0 for an
   * absent key, and 0 is used as "not one of these layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_activity, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_article_fragment, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_control_panel, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_player_podcast_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_activity, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_control_panel, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_control_play_pause_button, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_divider, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_error, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_fragment, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_item, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_playlist_sections_header, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_sections_fragment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_sections_header, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_sections_item, 16);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.audio_playlist_item gives 12, which selects the case that expects the
    // tag "layout/audio_playlist_item_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and falls through to return null without reading the tag at
    // all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout that is known here must carry a tag on its root; without one, no binding class
      // can be chosen, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings listed for that layout; any other tag throws
      // IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/audio_player_activity_0".equals(tag)) {
            return new AudioPlayerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/audio_player_article_fragment_0".equals(tag)) {
            return new AudioPlayerArticleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_article_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/audio_player_control_panel_0".equals(tag)) {
            return new AudioPlayerControlPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_control_panel is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/audio_player_fragment_0".equals(tag)) {
            return new AudioPlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/audio_player_podcast_fragment_0".equals(tag)) {
            return new AudioPlayerPodcastFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_player_podcast_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/audio_playlist_activity_0".equals(tag)) {
            return new AudioPlaylistActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_activity is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/audio_playlist_control_panel_0".equals(tag)) {
            return new AudioPlaylistControlPanelBindingImpl(component, view);
          }
          // The same layout resource has a wide-screen variant whose root carries a different tag,
          // and that tag selects a separate binding class; getLayoutId maps both tags back to the
          // same layout id.
          if ("layout-sw600dp/audio_playlist_control_panel_0".equals(tag)) {
            return new AudioPlaylistControlPanelBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_control_panel is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/audio_playlist_control_play_pause_button_0".equals(tag)) {
            return new AudioPlaylistControlPlayPauseButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_control_play_pause_button is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/audio_playlist_divider_0".equals(tag)) {
            return new AudioPlaylistDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_divider is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/audio_playlist_error_0".equals(tag)) {
            return new AudioPlaylistErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_error is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/audio_playlist_fragment_0".equals(tag)) {
            return new AudioPlaylistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/audio_playlist_item_0".equals(tag)) {
            return new AudioPlaylistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/audio_playlist_sections_header_0".equals(tag)) {
            return new AudioPlaylistSectionsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_playlist_sections_header is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/audio_sections_fragment_0".equals(tag)) {
            return new AudioSectionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_sections_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/audio_sections_header_0".equals(tag)) {
            return new AudioSectionsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_sections_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/audio_sections_item_0".equals(tag)) {
            return new AudioSectionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_sections_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for known layouts; an untagged first view
    // throws, and every path that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that matches nothing.
    if (tag == null) {
      return 0;
    }
    if ("layout/audio_player_activity_0".equals(tag)) {
      return R.layout.audio_player_activity;
    }
    if ("layout/audio_player_article_fragment_0".equals(tag)) {
      return R.layout.audio_player_article_fragment;
    }
    if ("layout/audio_player_control_panel_0".equals(tag)) {
      return R.layout.audio_player_control_panel;
    }
    if ("layout/audio_player_fragment_0".equals(tag)) {
      return R.layout.audio_player_fragment;
    }
    if ("layout/audio_player_podcast_fragment_0".equals(tag)) {
      return R.layout.audio_player_podcast_fragment;
    }
    if ("layout/audio_playlist_activity_0".equals(tag)) {
      return R.layout.audio_playlist_activity;
    }
    if ("layout/audio_playlist_control_panel_0".equals(tag)) {
      return R.layout.audio_playlist_control_panel;
    }
    // Both the default and the sw600dp tag resolve to R.layout.audio_playlist_control_panel.
    if ("layout-sw600dp/audio_playlist_control_panel_0".equals(tag)) {
      return R.layout.audio_playlist_control_panel;
    }
    if ("layout/audio_playlist_control_play_pause_button_0".equals(tag)) {
      return R.layout.audio_playlist_control_play_pause_button;
    }
    if ("layout/audio_playlist_divider_0".equals(tag)) {
      return R.layout.audio_playlist_divider;
    }
    if ("layout/audio_playlist_error_0".equals(tag)) {
      return R.layout.audio_playlist_error;
    }
    if ("layout/audio_playlist_fragment_0".equals(tag)) {
      return R.layout.audio_playlist_fragment;
    }
    if ("layout/audio_playlist_item_0".equals(tag)) {
      return R.layout.audio_playlist_item;
    }
    if ("layout/audio_playlist_sections_header_0".equals(tag)) {
      return R.layout.audio_playlist_sections_header;
    }
    if ("layout/audio_sections_fragment_0".equals(tag)) {
      return R.layout.audio_sections_fragment;
    }
    if ("layout/audio_sections_header_0".equals(tag)) {
      return R.layout.audio_sections_header;
    }
    if ("layout/audio_sections_item_0".equals(tag)) {
      return R.layout.audio_sections_item;
    }
    // 0 means the tag names none of the sixteen layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id gives null.
    if (localId == BR._all) {
      return "_all";
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenravo.android.DataBinderMapperImpl());
    result.add(new fi.hs.android.article.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.api.DataBinderMapperImpl());
    result.add(new fi.hs.android.common.databinding.DataBinderMapperImpl());
    result.add(new fi.hs.android.fronttopcenterwidget.DataBinderMapperImpl());
    result.add(new fi.hs.android.news.DataBinderMapperImpl());
    result.add(new fi.hs.android.recyclerviewsegment.DataBinderMapperImpl());
    return result;
  }
}
