// Stand-in for Glide's RequestListener: told when a load fails or is ready; true means handled.
package R1;

import A1.a_2;
import C1.w_2;
import S1.c_2;

public interface e_2 {

    boolean onLoadFailed(w_2 exception, Object model, c_2 target, boolean isFirstResource);

    boolean onResourceReady(Object resource, Object model, c_2 target, a_2 dataSource, boolean isFirstResource);
}
