/*
 * Receives a list of results, such as conversations from ConversationDao.
 */
package com.fenretra.im_lib.box;

import java.util.List;

public interface DbCallback<T> {
     void finish(List<T> list);
}
