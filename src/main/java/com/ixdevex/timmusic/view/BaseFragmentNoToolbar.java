package com.ixdevex.timmusic.view;

/**
 * This class is to be used for fragments where toolbar is disabled.
 */
public abstract class BaseFragmentNoToolbar extends BaseFragment {

    /**
     * Only the toolbar choice changes: the action bar is hidden on every start.
     */
    @Override
    public boolean showActivityToolbar() {
        return false;
    }
}
