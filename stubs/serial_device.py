#!/usr/bin/env python3
"""STAND-IN of a serial device (the card reader or the relay board), for trying and testing the
kiosk on this machine. It makes a serial port as a pseudo-terminal linked at PATH, prints every
command line it receives with the time, and answers each one with the content of TAGFILE when
that file exists and is not empty (no file: no answer, that is no card on the reader).

Start: python3 stubs/serial_device.py PATH [TAGFILE]
"""
import os
import pty
import sys
import time
import tty

path = sys.argv[1]
tagfile = sys.argv[2] if len(sys.argv) > 2 else None

master, slave = pty.openpty()
tty.setraw(slave)  # no echo, no line editing: bytes pass as they are
if os.path.lexists(path):
    os.remove(path)
os.symlink(os.ttyname(slave), path)
print(time.strftime("%H:%M:%S"), "serial stand-in at", path, flush=True)

buffer = b""
while True:
    buffer += os.read(master, 1024)
    while b"\n" in buffer:
        line, buffer = buffer.split(b"\n", 1)
        command = line.decode("utf-8", "replace").strip()
        print(time.strftime("%H:%M:%S"), command, flush=True)
        if tagfile and os.path.exists(tagfile):
            with open(tagfile) as f:
                tag = f.read().strip()
            if tag:
                os.write(master, (tag + "\r\n").encode("utf-8"))
