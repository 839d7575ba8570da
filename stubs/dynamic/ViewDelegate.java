// Stand-in for the Play services object wrapper interface.
package dynamic;

import android.os.IInterface;

public interface ViewDelegate extends IInterface {
}
