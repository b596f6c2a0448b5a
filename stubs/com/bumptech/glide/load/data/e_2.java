// Stand-in for Glide's DataFetcher: loads one piece of data and releases it afterwards.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface e_2 {
    Object loadData() throws IOException;

    void cleanup();
}
