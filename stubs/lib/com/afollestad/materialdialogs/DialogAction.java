// Stand-in for material-dialogs 0.9 DialogAction: which of the dialog's buttons was tapped.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
