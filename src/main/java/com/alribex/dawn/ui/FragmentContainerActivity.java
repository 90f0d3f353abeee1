package com.alribex.dawn.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alribex.dawn.R;
import com.sellano.common_sdk.base.BaseActivity;

/**
 * Hosts one of the fragments that no screen of the app holds (the watch, workouts, the old home, Aibao,
 * short videos), opened from the Mine tab; the fragment's class travels as the "fragment" extra.
 */
public class FragmentContainerActivity extends BaseActivity {

    public static void start(Context context, Class<? extends Fragment> fragment) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("fragment", fragment.getName());
        context.startActivity(intent);
    }

    /** The same, with one argument (key and value) that the fragment reads. */
    public static void start(Context context, Class<? extends Fragment> fragment, String key, String value) {
        context.startActivity(new Intent(context, FragmentContainerActivity.class)
                .putExtra("fragment", fragment.getName()).putExtra(key, value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void createView() {
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
        // The start's extras are the fragment's arguments (a fragment may read its own there).
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        // The page is shown at once, as a pager tells its current page (a fragment may load then).
        fragment.setUserVisibleHint(true);
    }
}
