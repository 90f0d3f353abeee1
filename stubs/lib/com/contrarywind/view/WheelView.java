// Stand-in for wheelview (com.contrarywind:wheelview): only the divider styles that the picker builders take.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        FILL, WRAP
    }
}
