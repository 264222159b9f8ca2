#!/usr/bin/env bash
# Builds the kiosk program and starts it from the project root, together with the stand-ins of
# stubs/ for the studio server, the card reader and the relay board, at the address and paths
# that config.properties names. Ctrl-C or closing the window ends all of them.
set -e
cd "$(dirname "$0")"
prop() { sed -n "s/^$1=//p" config.properties; }
mvn -q -DskipTests package
if [ "$(prop CARD_TYPE)" = HF ]; then reader=$(prop HFComPort); else reader=$(prop LFComPort); fi
trap 'kill $(jobs -p) 2>/dev/null' EXIT
java stubs/StudioServer.java "$(prop PORT)" stubs/studio-data.txt &
python3 stubs/serial_device.py "$reader" /tmp/braremex-card &
python3 stubs/serial_device.py "$(prop RelayComPort)" &
java -Duser.language=en -Duser.country=US -cp "target/classes:target/lib/*" com.braremex.main.MainScreen
