// Stand-in for melnykov FloatingActionButton (com.melnykov.fab.ScrollDirectionListener): told which
// way the list the button is attached to scrolls.
package com.melnykov.fab;

public interface ScrollDirectionListener {
    void onScrollDown();

    void onScrollUp();
}
