// Stand-in for the V2Ray core library (libv2ray): the callbacks a running core makes to its host.
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String message);

    long prepare();

    boolean protect(long fd);

    long setup(String config);

    long shutdown();
}
