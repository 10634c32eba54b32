// Stand-in for Luban 1.x (top.zibin.luban.CompressionPredicate): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True to compress the image at this path; false hands the file back as it is. */
    boolean apply(String path);
}
