// Stand-in for the library's video capture utility: video capture is not rebuilt here, and the
// simulation only creates this object.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
