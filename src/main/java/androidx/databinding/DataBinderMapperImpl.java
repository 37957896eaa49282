package androidx.databinding;

import android.view.View;

import com.renvivo.app.R;
import com.renvivo.app.databinding.FragmentWelfareMainBindingImpl;

/**
 * The app's merged mapper, which DataBindingUtil makes by reflection: the app module's mapper
 * (it brings the base module's and the adapters' mappers along as its dependencies) and the
 * mapper of fragment_welfare_main, a data-binding layout that has no row in the app mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvivo.app.DataBinderMapperImpl());
    addMapper(new WelfareMapper());
  }

  /** Maps fragment_welfare_main only; every other layout id gets null, so the next mapper answers. */
  static final class WelfareMapper extends DataBinderMapper {
    private static final String TAG = "layout/fragment_welfare_main_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if (layoutId != R.layout.fragment_welfare_main) {
        return null;
      }
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (TAG.equals(tag)) {
        return new FragmentWelfareMainBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_welfare_main is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      return TAG.equals(tag) ? R.layout.fragment_welfare_main : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }
  }
}
