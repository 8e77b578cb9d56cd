#!/bin/bash
# Part of the stand-in backend (stubs/server, see README): makes the server's certificate (stubserver.p12) for every
# name in the hosts file, and the trust store the runs pass (truststore.p12, no password). Run after editing hosts.
set -e; cd "$(dirname "$0")"
san=$(grep -v '^#' hosts | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')ip:127.0.0.1
rm -f stubserver.p12 truststore.p12 stubserver.pem
keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -startdate "2020/01/01 00:00:00" -validity 14600 \
  -dname "CN=stand-in backend" -ext "SAN=$san" -keystore stubserver.p12 -storetype PKCS12 -storepass stubserver
keytool -exportcert -rfc -alias stubserver -keystore stubserver.p12 -storepass stubserver -file stubserver.pem
keytool -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE -importcert -noprompt \
  -alias stubserver -file stubserver.pem -keystore truststore.p12 -storetype PKCS12 -storepass stubserver
rm stubserver.pem
