#!/bin/sh
# Stand-in TLS for the backend stand-in (stubs/backend): regenerates its self-signed cert (100 years) and the
# trust store that the app's JVM gets through javax.net.ssl.trustStore. Run from stubs/.
# A SAN wildcard matches one label only (*.example does not cover api.vendor.example): list full names.
set -eu
rm -f standin.p12 standin.crt truststore.p12
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 36500 -dname "CN=api.vendor.example" \
  -ext "SAN=dns:api.vendor.example,dns:testmini.vendor.example,dns:socket.backend.example,dns:api.backend.example,dns:api.demohub.example,dns:api.weixin.qq.com,dns:localhost,ip:127.0.0.1" \
  -keystore standin.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias standin -keystore standin.p12 -storepass changeit -rfc -file standin.crt
keytool -importcert -noprompt -alias standin -file standin.crt -keystore truststore.p12 -storetype PKCS12 -storepass changeit
