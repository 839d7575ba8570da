/*
 * Lazily creates one shared m_2, locking on the singleton so concurrent first calls build it only
 * once. It prefers the application context over the given one.
 */
package app.emoji;

import android.content.Context;

import androidx.emoji2.text.m_2;

public final class EmojiCompatHolder {

    public static final EmojiCompatHolder INSTANCE;

    public m_2 emojiCompat;

    static {
        EmojiCompatHolder holder = new EmojiCompatHolder();
        holder.emojiCompat = null;
        INSTANCE = holder;
    }

    public static m_2 getInstance(Context context) {
        m_2 instance;
        EmojiCompatHolder holder = INSTANCE;
        synchronized (holder) {
            // Only the first call builds the instance; later calls return it whatever context they
            // pass.
            if (holder.emojiCompat == null) {
                Context appContext = context;
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                }
                holder.emojiCompat = new m_2(appContext, 1);
            }
            instance = holder.emojiCompat;
        }
        return instance;
    }

}
