/*
 * Part of the backend stand-in (stubs/server): the https side of its proxy. The app's
 * https:// URLs reach it through https.proxyHost/https.proxyPort: each CONNECT is answered,
 * TLS is ended here with a certificate made for the CONNECT host and signed by a CA made at
 * start (written to a trust store that javax.net.ssl.trustStore names), and the plain bytes
 * are piped to the stand-in's HTTP port.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class Tunnel implements Runnable {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private final ServerSocket server;
    private final int target;
    private final KeyPair caKey;
    private final KeyPair hostKey;
    private final X509Certificate ca;
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();
    final File trustStore;

    Tunnel(int target) throws Exception {
        this.target = target;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        caKey = generator.generateKeyPair();
        hostKey = generator.generateKeyPair();
        ca = cert("Backend stand-in CA", "Backend stand-in CA", caKey.getPublic(), caKey.getPrivate(), null);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in-ca", ca);
        trustStore = File.createTempFile("stand-in-ca", ".p12");
        trustStore.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, PASSWORD);
        }
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "stand-in-tunnel");
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return server.getLocalPort();
    }

    String trustStorePassword() {
        return new String(PASSWORD);
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                final Socket socket = server.accept();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connect(socket);
                    }
                }, "stand-in-tunnel-conn");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void connect(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String line = readLine(in);
            // Headers such as Proxy-Authorization are read and dropped, so no proxy credentials
            // are checked here.
            while (!readLine(in).isEmpty()) {
                // headers of the CONNECT request are not needed
            }
            String[] parts = line.split(" ");
            // Only CONNECT is served: any other request line, including a plain absolute-URL GET
            // that an ordinary HTTP proxy would forward, gets 405 and the connection is closed.
            if (parts.length < 2 || !parts[0].equals("CONNECT")) {
                socket.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                socket.close();
                return;
            }
            // The port in the CONNECT target is dropped, and whatever host and port are asked for,
            // the bytes go to the one loopback target port, whereas a real proxy connects to the
            // requested host and port.
            String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
            // The 200 reply goes out before any onward connection exists, unlike a proxy that
            // answers only after reaching the target; if the handshake or the later connect fails,
            // the client only sees the socket close.
            socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            socket.getOutputStream().flush();
            SSLSocket ssl = (SSLSocket) context(host).getSocketFactory().createSocket(socket, host, socket.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), target);
            pipe(plain.getInputStream(), ssl.getOutputStream(), ssl, plain);
            pipe(ssl.getInputStream(), plain.getOutputStream(), ssl, plain);
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void pipe(final InputStream in, final OutputStream out, final Socket a, final Socket b) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        out.flush();
                    }
                } catch (IOException ignored) {
                } finally {
                    try {
                        a.close();
                        b.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "stand-in-tunnel-pipe");
        thread.setDaemon(true);
        thread.start();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private SSLContext context(String host) throws Exception {
        SSLContext context = contexts.get(host);
        if (context == null) {
            X509Certificate leaf = cert(host, "Backend stand-in CA", hostKey.getPublic(), caKey.getPrivate(), host);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("host", hostKey.getPrivate(), PASSWORD, new Certificate[]{leaf, ca});
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            // the first provider's TLS: Conscrypt under Robolectric, where the JDK's own fails
            context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            contexts.put(host, context);
        }
        return context;
    }

    /** A v3 certificate in DER: a CA (dns null) or a server certificate for one DNS name. */
    private static X509Certificate cert(String subject, String issuer, PublicKey key, PrivateKey signer, String dns)
            throws Exception {
        byte[] algorithm = der(0x30, oid(1, 2, 840, 113549, 1, 1, 11), new byte[]{5, 0});
        byte[] yes = {1, 1, (byte) 0xff};
        byte[] extension = dns == null
                ? der(0x30, oid(2, 5, 29, 19), yes, der(0x04, der(0x30, yes)))
                : der(0x30, oid(2, 5, 29, 17), der(0x04, der(0x30, der(0x82, dns.getBytes(StandardCharsets.US_ASCII)))));
        long now = System.currentTimeMillis();
        byte[] tbs = der(0x30,
                der(0xa0, der(0x02, new byte[]{2})),
                der(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray()),
                algorithm,
                name(issuer),
                der(0x30, time(now - 86400000L), time(now + 3650L * 86400000L)),
                name(subject),
                key.getEncoded(),
                der(0xa3, der(0x30, extension)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(signer);
        signature.update(tbs);
        byte[] signed = signature.sign();
        byte[] bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        byte[] encoded = der(0x30, tbs, algorithm, der(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
    }

    private static byte[] name(String commonName) {
        return der(0x30, der(0x31, der(0x30, oid(2, 5, 4, 3), der(0x0c, commonName.getBytes(StandardCharsets.UTF_8)))));
    }

    private static byte[] time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(arcs[0] * 40 + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int arc = arcs[i];
            for (int shift = 28; shift > 0; shift -= 7) {
                if (arc >= (1 << shift)) {
                    out.write(0x80 | ((arc >> shift) & 0x7f));
                }
            }
            out.write(arc & 0x7f);
        }
        return der(0x06, out.toByteArray());
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        int length = content.size();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xff);
        }
        byte[] bytes = content.toByteArray();
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
