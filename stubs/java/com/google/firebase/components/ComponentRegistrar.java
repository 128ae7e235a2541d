// Stand-in for Firebase components (com.google.firebase.components.ComponentRegistrar): a source of
// component descriptions; nothing in this app registers any.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
