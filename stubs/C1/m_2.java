// Stand-in for Glide's DiskCacheStrategy; c is the one this app picks. Loads here are not cached.
package C1;

public class m_2 {
    public static final m_2 c = new m_2();
}
