/*
 * Wraps the platform's default TLS socket factory so that each SSL socket it hands out has only
 * TLSv1.1 and TLSv1.2 enabled. Each createSocket overload forwards to the delegate and passes the
 * result through enableTls, while the cipher suite queries are forwarded unchanged. A shared
 * instance is built on the first getInstance call and reused afterwards.
 */
package app.video.stream;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Enables the usage of TLSv1.1/TLSv1.2 on the sockets it creates.
 *
 */
public class TlsSocketFactory extends SSLSocketFactory {

    // Implementation

    // The singleton instance
    public static TlsSocketFactory instance = null;

    // The underlying SSLSocketFactory object
    public SSLSocketFactory delegate;

    // Constructor
    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make init fall back to the platform
        // defaults.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    /** The singleton getter method. */
    public static TlsSocketFactory getInstance() throws NoSuchAlgorithmException, KeyManagementException {
        // Later calls reuse the stored instance; if construction throws, the field stays null and
        // the next call tries again.
        return instance != null ? instance : (instance = new TlsSocketFactory());
    }

    // Interface implementation

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket gets its protocols set here, before any handshake.
        return enableTls(delegate.createSocket());
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already open socket s; autoClose decides whether closing the
        // returned socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    /**
     * Null or non-SSL sockets come back untouched; for SSL sockets the protocol list replaces,
     * rather than extends, what the delegate enabled.
     */
    public final Socket enableTls(Socket socket) {
        // Enable TLSv1.1/1.2 on the socket
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket)socket).setEnabledProtocols(new String[] {"TLSv1.1", "TLSv1.2"});
        }

        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
