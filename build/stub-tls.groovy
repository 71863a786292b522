// Run by gmavenplus at generate-test-resources: makes target/stub-tls.p12, the self-signed key pair of
// the stand-in HTTPS front (stubs/server/HttpsFront.java) for every name that stubs/server/hosts maps
// to this machine. The tests' JVM trusts it (surefire argLine: javax.net.ssl.trustStore) and the
// tests start the front with it as its keystore. Made again when the hosts file is newer.
def hosts = new File(project.basedir, 'stubs/server/hosts')
def ks = new File(project.build.directory, 'stub-tls.p12')
if (!ks.exists() || ks.lastModified() < hosts.lastModified()) {
    ks.parentFile.mkdirs()
    ks.delete()
    def san = ['ip:127.0.0.1']
    hosts.readLines().each { line ->
        def f = line.replaceAll(/#.*/, '').trim().split(/\s+/)
        if (f.length > 1) f[1..-1].each { san << "dns:${it}" }
    }
    def keytool = new File(System.getProperty('java.home'), 'bin/keytool').path
    def p = [keytool, '-genkeypair', '-alias', 'front', '-keyalg', 'RSA', '-keysize', '2048',
             '-dname', 'CN=stand-in https front', '-ext', "SAN=${san.join(',')}", '-validity', '3650',
             '-storetype', 'PKCS12', '-keystore', ks.path, '-storepass', 'changeit'].execute()
    p.waitForProcessOutput(System.out, System.err)
    if (p.exitValue() != 0) throw new IllegalStateException("keytool failed making ${ks}")
}
