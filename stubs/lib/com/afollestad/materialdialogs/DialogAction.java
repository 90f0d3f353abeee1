// Stand-in for material-dialogs 0.9.x DialogAction: which button was tapped.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
