package com.ez.common.ui.guielements;

/**
 * The kinds of tab a property section can be shown under (see
 * AbstractEZSection.getParentTabs). The sections of this bundle have their own tab, so no kind is
 * needed here yet.
 */
public enum TabType {
}
