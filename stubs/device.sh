#!/usr/bin/env bash
# Stand-in for the set-top box (a device, not rebuilt): run as root, it puts Debian's ffmpeg
# (package ffmpeg) where the box keeps its own, /system/bin/ffmpeg, and makes the folder where the
# box mounts its USB disk, /mnt/usb_storage/USB_DISK0/udisk0/, so that PVR can record.
set -eu
mkdir -p /system/bin /mnt/usb_storage/USB_DISK0/udisk0
ln -sf "$(command -v ffmpeg)" /system/bin/ffmpeg
