/*
 * Identifies a calling process by its process id, user id and package name.
 */
package unnamed;

public class RemoteCaller {
    public final int pid, uid;

    public final String packageName;

    public RemoteCaller(int pid, int uid, String packageName) {
        this.pid = pid;
        this.uid = uid;
        this.packageName = packageName;
    }
}
