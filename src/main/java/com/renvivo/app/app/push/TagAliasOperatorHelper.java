/*
 * Turns a TagAliasBean into one Getui PushManager call: bind or unbind the alias, or send a tag
 * array. The sequence number goes to that call as text, as its serial number. The tag path always
 * calls setTag. A delete, or a set whose tags are null, sends an empty tag array.
 */
package com.renvivo.app.app.push;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.Set;

/**
 * Sets or deletes the Getui alias or tags described by a {@link TagAliasBean}; the sequence number
 * goes with the request so its answer can be matched.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // A null context or bean returns without making any push call.
        if (context == null || bean == null) return;
        PushManager push = PushManager.getInstance();
        String sn = String.valueOf(sequence);
        if (bean.aliasAction) {
            // On the alias path, an action other than 2 or 3 makes no call at all.
            if (bean.action == ACTION_SET) push.bindAlias(context, bean.alias, sn);
            else if (bean.action == ACTION_DELETE) push.unBindAlias(context, bean.alias, true, sn);
        } else {
            // Only a set uses the bean's tags. For example, a delete of {"a"} sends zero tags, as
            // does any action other than 2.
            Set<String> names = bean.action == ACTION_SET && bean.tags != null ? bean.tags : java.util.Collections.<String>emptySet();
            Tag[] tags = new Tag[names.size()];
            int i = 0;
            for (String name : names) {
                tags[i] = new Tag();
                // i advances only after the name is set, so the array fills in the set's iteration
                // order.
                tags[i++].setName(name);
            }
            push.setTag(context, tags, sn);
        }
    }

    /** action: 2 = set, 3 = delete; aliasAction: the alias (true) or the tags (false). */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public Set<String> tags;
        /**
         * Chooses the branch in handleAction; the public field and the accessors below read and
         * write the same value.
         */
        public boolean aliasAction;

        public boolean isAliasAction() {
            return aliasAction;
        }

        public void setAliasAction(boolean aliasAction) {
            this.aliasAction = aliasAction;
        }

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias=" + alias + ", tags=" + tags + ", aliasAction=" + aliasAction + "}";
        }
    }
}
